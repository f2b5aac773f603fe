/*
 * Builder for circle settings whose setters return this for chaining. writeToParcel writes the
 * settings as tagged fields 2 to 10, and the all-arguments constructor takes them in that same
 * order, so center is 2, radius 3, stroke width 4, stroke color 5, fill color 6, zIndex 7, visible
 * 8, clickable 9 and stroke pattern 10. CircleOptionsCreator is the CREATOR for reading it back.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class CircleOptions extends AbstractParcelable
{
    public static final Parcelable.Creator<CircleOptions> CREATOR = new CircleOptionsCreator();
    public LatLng center;
    public boolean clickable;
    public int fillColor;
    public double radius;
    public List<PatternItem> strokePattern;
    public int strokeColor;
    public float strokeWidth;
    public boolean visible;
    public float zIndex;

    /**
     * Defaults are no center, radius 0, stroke width 10, stroke color 0xff000000 (opaque black as
     * an ARGB int), fill 0 (fully transparent), zIndex 0, visible, not clickable and no stroke
     * pattern.
     */
    public CircleOptions()
    {
    	center = null;
    	radius = 0;
    	strokeWidth = 10;
    	strokeColor = 0xff000000;
    	fillColor = 0;
    	zIndex = 0F;
    	visible = true;
    	clickable = false;
    	strokePattern = null;
    }

    public final LatLng getCenter()
    {
        return center;
    }

    public final int getFillColor() {
		return fillColor;
	}

	public final double getRadius()
    {
        return radius;
    }

    public final int getStrokeColor()
    {
        return strokeColor;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this
     * object.
     */
    public final List<PatternItem> getStrokePattern()
    {
        return strokePattern;
    }

    public final float getStrokeWidth()
    {
        return strokeWidth;
    }

    public final CircleOptions setCenter(LatLng latlng)
    {
        center = latlng;
        return this;
    }

    public final CircleOptions setFillColor(int i)
    {
        fillColor = i;
        return this;
    }

    /**
     * No range check is made, so a negative radius is stored as given.
     */
    public final CircleOptions setRadius(double d1)
    {
        radius = d1;
        return this;
    }

    public final CircleOptions setStrokeColor(int i)
    {
        strokeColor = i;
        return this;
    }

    public final CircleOptions setStrokeWidth(float f1)
    {
        strokeWidth = f1;
        return this;
    }
    
    public final float getZIndex() {
		return zIndex;
	}

	public final boolean isClickable() {
		return clickable;
	}

	public final boolean isVisible() {
		return visible;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i)
    {
        // j marks where this object began, and it is handed to finishField after the last field to
        // close the object.
        int j = ParcelWriter.beginObjectHeader(parcel);
        // Field id 1 is never written. The parcel flags i are passed on to the center's own write.
        ParcelWriter.writeParcelable(parcel, 2, getCenter(), i, false);
        ParcelWriter.writeDouble(parcel, 3, getRadius());
        ParcelWriter.writeFloat(parcel, 4, getStrokeWidth());
        ParcelWriter.writeInt(parcel, 5, getStrokeColor());
        ParcelWriter.writeInt(parcel, 6, getFillColor());
        ParcelWriter.writeFloat(parcel, 7, getZIndex());
        ParcelWriter.writeBoolean(parcel, 8, isVisible());
        ParcelWriter.writeBoolean(parcel, 9, isClickable());
        ParcelWriter.writeParcelableList(parcel, 10, getStrokePattern(), false);
        ParcelWriter.finishField(parcel, j);
    }
    
    /**
     * Parameters follow parcel field ids 2 to 10 in order.
     */
    public CircleOptions(LatLng latlng, double d1, float f1, int i, int j, float f2, 
			boolean flag, boolean flag1, List<PatternItem> list) {
		center = latlng;
		radius = d1;
		strokeWidth = f1;
		strokeColor = i;
		fillColor = j;
		zIndex = f2;
		visible = flag;
		clickable = flag1;
		strokePattern = list;
	}
}

/*
 * Builder for marker settings that travels through a parcel. writeToParcel writes fields 2 to 15,
 * and the fourteen-argument constructor takes them back in the same order, with the icon carried
 * as a binder and wrapped again on arrival. Setters store values as given and return this, and
 * only position checks its input.
 */
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import app.wrapper.ObjectWrapper;

public final class MarkerOptions extends AbstractParcelable
{
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    public float alpha;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean flat;
    public BitmapDescriptor icon;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public LatLng position;
    public float rotation;
    public String snippet;
    public String title;
    public boolean visible;
    public float zIndex;

    /**
     * anchorU 0.5, anchorV 1.0, info window anchor 0.5 and 0.0, alpha 1.0, visible, not flat,
     * rotation 0. Fields not set here keep Java defaults: position, title, snippet and icon are
     * null, draggable is false and zIndex is 0.
     */
    public MarkerOptions()
    {
    	anchorU = 0.5F;
    	anchorV = 1.0F;
    	visible = true;
    	flat = false;
    	rotation = 0.0F;
    	infoWindowAnchorU = 0.5F;
    	infoWindowAnchorV = 0.0F;
    	alpha = 1.0F;
    }

    public final float getAlpha()
    {
        return alpha;
    }

    public final float getAnchorU()
    {
        return anchorU;
    }

    public final float getAnchorV() {
		return anchorV;
	}

	public final BitmapDescriptor getIcon()
    {
        return icon;
    }

    public final float getInfoWindowAnchorU()
    {
        return infoWindowAnchorU;
    }

    public final float getInfoWindowAnchorV()
    {
        return infoWindowAnchorV;
    }

    public final LatLng getPosition()
    {
        return position;
    }

    public final float getRotation()
    {
        return rotation;
    }

    public final String getSnippet()
    {
        return snippet;
    }

    public final String getTitle()
    {
        return title;
    }
    
    public final float getZIndex() {
		return zIndex;
	}
    
    public final boolean isDraggable()
    {
        return draggable;
    }

    public final boolean isFlat()
    {
        return flat;
    }

    public final boolean isVisible()
    {
        return visible;
    }

    /**
     * No clamping is done, so a value such as 2.0 is stored and written as is.
     */
    public final MarkerOptions setAlpha(float f1)
    {
        alpha = f1;
        return this;
    }

    public final MarkerOptions setAnchor(float f1, float f2)
    {
        anchorU = f1;
        anchorV = f2;
        return this;
    }

    public final MarkerOptions setDraggable(boolean flag)
    {
        draggable = flag;
        return this;
    }

    public final MarkerOptions setFlat(boolean flag)
    {
        flat = flag;
        return this;
    }

    public final MarkerOptions setIcon(BitmapDescriptor bitmapdescriptor)
    {
        icon = bitmapdescriptor;
        return this;
    }

    public final MarkerOptions setInfoWindowAnchor(float f1, float f2)
    {
        infoWindowAnchorU = f1;
        infoWindowAnchorV = f2;
        return this;
    }

    /**
     * Null is refused here. A builder made with the no-argument constructor still holds a null
     * position until this is called.
     */
    public final MarkerOptions position(LatLng latlng)
    {
        if(latlng == null)
        {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        } else
        {
            position = latlng;
            return this;
        }
    }

    public final MarkerOptions setRotation(float f1)
    {
        rotation = f1;
        return this;
    }

    public final MarkerOptions setSnippet(String s1)
    {
        snippet = s1;
        return this;
    }

    public final MarkerOptions setTitle(String s1)
    {
        title = s1;
        return this;
    }

    public final MarkerOptions setVisible(boolean flag)
    {
        visible = flag;
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        IBinder ibinder = null;
        // Field id 1 is never written. The ids must stay in step with the constructor's parameter
        // order.
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, getPosition(), i, false);
        ParcelWriter.writeString(parcel, 3, getTitle(), false);
        ParcelWriter.writeString(parcel, 4, getSnippet(), false);
        BitmapDescriptor bitmapdescriptor = icon;
        // Only the binder of the icon's ObjectWrapper crosses the parcel. With no icon, ibinder
        // stays null and field 5 holds a null binder.
        if(bitmapdescriptor != null)
            ibinder = bitmapdescriptor.getDelegate().asBinder();
        ParcelWriter.writeStrongBinder(parcel, 5, ibinder, false);
        ParcelWriter.writeFloat(parcel, 6, getAnchorU());
        ParcelWriter.writeFloat(parcel, 7, getAnchorV());
        ParcelWriter.writeBoolean(parcel, 8, isDraggable());
        ParcelWriter.writeBoolean(parcel, 9, isVisible());
        ParcelWriter.writeBoolean(parcel, 10, isFlat());
        ParcelWriter.writeFloat(parcel, 11, getRotation());
        ParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        ParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        ParcelWriter.writeFloat(parcel, 14, getAlpha());
        ParcelWriter.writeFloat(parcel, 15, getZIndex());
        ParcelWriter.finishField(parcel, j);
    }
    
	/**
	 * Parameters follow field ids 2 to 15: position, title, snippet, icon binder, anchor U and V,
	 * draggable, visible, flat, rotation, info window anchor U and V, alpha and zIndex.
	 */
	public MarkerOptions(LatLng latlng, String s1, String s2, IBinder ibinder, float f1, 
			float f2, boolean flag, boolean flag1, boolean flag2, float f3, 
			float f4, float f5, float f6, float f7) 
	{
		position = latlng;
		title = s1;
		snippet = s2;
		// A null binder gives a null icon. Otherwise asInterface turns the binder back into an
		// ObjectWrapper, the reverse of asBinder in writeToParcel.
		if (null == ibinder) {
			icon = null;
		} else {
			icon = new BitmapDescriptor(ObjectWrapper.Stub.asInterface(ibinder));
		}
		anchorU = f1;
		anchorV = f2;
		draggable = flag;
		visible = flag1;
		flat = flag2;
		rotation = f3;
		infoWindowAnchorU = f4;
		infoWindowAnchorV = f5;
		alpha = f6;
		zIndex = f7;
	}
}

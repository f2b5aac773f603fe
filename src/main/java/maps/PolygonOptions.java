/*
 * Builds polygon settings and carries them through a parcel in a fixed order: the outline as a
 * typed list, the hole count, each hole as a typed list, the fill colour, then the stroke width.
 * CREATOR reads them back in that same order through the builder methods.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon settings: the outline, the holes cut out of it, the fill colour and the stroke width.
 */
public final class PolygonOptions implements Parcelable {
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new Parcelable.Creator<PolygonOptions>() {
        @Override
        public PolygonOptions createFromParcel(Parcel parcel) {
            PolygonOptions options = new PolygonOptions().points(parcel.createTypedArrayList(LatLng.CREATOR));
            // The hole count written first drives this loop. With 2 holes it runs for i = 2 and
            // then i = 1, adding each list in the order it was written.
            for (int i = parcel.readInt(); i > 0; i--) {
                options.addHole(parcel.createTypedArrayList(LatLng.CREATOR));
            }
            return options.fillColor(parcel.readInt()).strokeWidth(parcel.readFloat());
        }

        @Override
        public PolygonOptions[] newArray(int size) {
            return new PolygonOptions[size];
        }
    };
    public final List<LatLng> points = new ArrayList<>();
    public final List<List<LatLng>> holes = new ArrayList<>();
    public int fillColor;
    /**
     * The stroke width starts at 10 and the fill colour at 0 when no builder call sets them.
     */
    public float strokeWidth = 10.0F;

    public final PolygonOptions points(List<LatLng> newPoints) {
        // Appends to the existing outline instead of replacing it.
        points.addAll(newPoints);
        return this;
    }

    public final PolygonOptions addHole(List<LatLng> hole) {
        // The hole is copied, so later changes to the caller's list do not reach these options.
        holes.add(new ArrayList<>(hole));
        return this;
    }

    public final PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public final PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public final List<LatLng> getPoints() {
        return points;
    }

    public final List<List<LatLng>> getHoles() {
        return holes;
    }

    public final int getFillColor() {
        return fillColor;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(points);
        parcel.writeInt(holes.size());
        for (List<LatLng> hole : holes) {
            parcel.writeTypedList(hole);
        }
        parcel.writeInt(fillColor);
        parcel.writeFloat(strokeWidth);
    }
}

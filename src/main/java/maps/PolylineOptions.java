/*
 * Builds polyline settings and writes them as an object header plus id-tagged fields. The
 * eleven-argument constructor takes each decoded field back. Builder methods change this instance
 * in place and return it for chaining.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Polyline settings sent across a parcel; field ids 2 to 12 as PolylineOptionsCreator reads them.
 */
public final class PolylineOptions extends AbstractParcelable {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
    public final List<LatLng> points;
    public float width = 10.0F;
    /**
     * The colour is an ARGB int, and the default is opaque black.
     */
    public int color = 0xff000000;
    public float zIndex;
    public boolean visible = true;
    public boolean geodesic;
    public boolean clickable;
    /**
     * Each end starts with its own ButtCap, whereas the full constructor keeps whatever caps it is
     * given, null included.
     */
    public CameraState startCap = new ButtCap();
    public CameraState endCap = new ButtCap();
    public int jointType;
    public List<PatternItem> pattern;

    public PolylineOptions() {
        points = new ArrayList<>();
    }

    public PolylineOptions(List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic,
                           boolean clickable, CameraState startCap, CameraState endCap, int jointType, List<PatternItem> pattern) {
        // A null point list is replaced by an empty one, so points is never null.
        this.points = points != null ? points : new ArrayList<LatLng>();
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startCap = startCap;
        this.endCap = endCap;
        this.jointType = jointType;
        this.pattern = pattern;
    }

    /**
     * Both add and points append, so calling points twice keeps the entries from the first list as
     * well.
     */
    public final PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public final PolylineOptions points(List<LatLng> newPoints) {
        points.addAll(newPoints);
        return this;
    }

    public final PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public final PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public final List<LatLng> getPoints() {
        return points;
    }

    public final float getWidth() {
        return width;
    }

    public final int getColor() {
        return color;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start marks where the object header sits, and finishField uses it once every field has
        // been written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableList(parcel, 2, points, false);
        ParcelWriter.writeFloat(parcel, 3, width);
        ParcelWriter.writeInt(parcel, 4, color);
        ParcelWriter.writeFloat(parcel, 5, zIndex);
        ParcelWriter.writeBoolean(parcel, 6, visible);
        ParcelWriter.writeBoolean(parcel, 7, geodesic);
        ParcelWriter.writeBoolean(parcel, 8, clickable);
        // The caps are written with the caller's flags and nest as parcelables inside fields 9 and
        // 10.
        ParcelWriter.writeParcelable(parcel, 9, startCap, flags, false);
        ParcelWriter.writeParcelable(parcel, 10, endCap, flags, false);
        ParcelWriter.writeInt(parcel, 11, jointType);
        // pattern may be null, because neither constructor sets it unless given one.
        ParcelWriter.writeParcelableList(parcel, 12, pattern, false);
        ParcelWriter.finishField(parcel, start);
    }
}

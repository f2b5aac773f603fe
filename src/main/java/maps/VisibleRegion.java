/*
 * Carries the camera's visible region through a parcel as the four corner points and their bounds,
 * each a nested parcelable field inside one object header. The fields are final and are set once
 * by the constructor.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The four corners of what the camera shows and the bounds around them; field ids 2 to 6 as
 * VisibleRegionCreator reads them.
 */
public final class VisibleRegion extends AbstractParcelable {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new VisibleRegionCreator();
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start records the header's position so that finishField can close the object after field
        // 6.
        int start = ParcelWriter.beginObjectHeader(parcel);
        // The field ids follow the constructor's argument order, nearLeft first and latLngBounds
        // last, so a reader that maps ids to arguments keeps each corner in its place.
        ParcelWriter.writeParcelable(parcel, 2, nearLeft, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, nearRight, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, farLeft, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, farRight, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, latLngBounds, flags, false);
        ParcelWriter.finishField(parcel, start);
    }
}

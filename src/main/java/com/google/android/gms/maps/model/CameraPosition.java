/*
 * Writes a target and a zoom raw into the parcel with no field ids, and the CREATOR reads them
 * back in the same order.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the camera looks and how far it is zoomed in.
 */
public final class CameraPosition implements Parcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the target's two doubles are read
            // before the zoom, mirroring writeToParcel.
            return new CameraPosition(LatLng.CREATOR.createFromParcel(parcel), parcel.readFloat());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The target must be written before the zoom, because the reader reads in exactly that
        // order.
        target.writeToParcel(parcel, flags);
        parcel.writeFloat(zoom);
    }
}

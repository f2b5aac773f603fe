/*
 * Holds two corners that a parcel carries back to back as four doubles with no field ids.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The box between a south-west and a north-east corner.
 */
public final class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
        @Override
        public LatLngBounds createFromParcel(Parcel parcel) {
            // The arguments are evaluated left to right, so the first two doubles read become the
            // south-west corner and the next two the north-east corner.
            return new LatLngBounds(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel));
        }

        @Override
        public LatLngBounds[] newArray(int size) {
            return new LatLngBounds[size];
        }
    };
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // South-west must be written first, because the CREATOR builds its first argument,
        // southwest, from the first point it reads.
        southwest.writeToParcel(parcel, flags);
        northeast.writeToParcel(parcel, flags);
    }
}

/*
 * Holds a panorama camera's zoom, tilt and bearing and writes them as three float fields of one
 * object.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import maps.StreetViewPanoramaCameraCreator;

/**
 * A panorama camera; field ids 2, 3 and 4 as StreetViewPanoramaCameraCreator reads them.
 */
public final class StreetViewPanoramaCamera extends AbstractParcelable {
    public static final Parcelable.Creator<StreetViewPanoramaCamera> CREATOR = new StreetViewPanoramaCameraCreator();
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here is closed by finishField after the three fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Zoom goes out under id 2, tilt under 3 and bearing under 4; the reader matches fields by
        // these ids.
        ParcelWriter.writeFloat(parcel, 2, zoom);
        ParcelWriter.writeFloat(parcel, 3, tilt);
        ParcelWriter.writeFloat(parcel, 4, bearing);
        ParcelWriter.finishField(parcel, start);
    }
}

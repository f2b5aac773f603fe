/*
 * Holds a tilt and a bearing and writes them as the two float fields of one object.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import maps.FloatPairCreator;

/**
 * A panorama orientation (tilt, bearing); field ids 2 and 3 as FloatPairCreator reads them.
 */
public final class a_2 extends AbstractParcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new FloatPairCreator();
    public final float tilt;
    public final float bearing;

    public a_2(float tilt, float bearing) {
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here is closed by finishField, and both fields are written in
        // between.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeFloat(parcel, 2, tilt);
        ParcelWriter.writeFloat(parcel, 3, bearing);
        ParcelWriter.finishField(parcel, start);
    }
}

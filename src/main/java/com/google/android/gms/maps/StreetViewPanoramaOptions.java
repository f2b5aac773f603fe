/*
 * Holds panorama creation options and writes them under ids 2 to 11. The camera, position and
 * source go out as nested parcelables, alongside a string, an optional int and five byte flags
 * widened to ints.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.events.StreetViewOptionsCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.StreetViewSource;

/**
 * Options a panorama is created with, held as StreetViewOptionsCreator reads them (field ids 2 to 11).
 */
public final class StreetViewPanoramaOptions extends AbstractParcelable {
    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR = new StreetViewOptionsCreator();
    public final StreetViewPanoramaCamera camera;
    public final String stringField3;
    public final LatLng position;
    /**
     * Null means unset, and in that case writeToParcel omits field 5 entirely.
     */
    public final Integer intField5;
    public final byte byteField6;
    public final byte byteField7;
    public final byte byteField8;
    public final byte byteField9;
    public final byte byteField10;
    public final StreetViewSource source;

    public StreetViewPanoramaOptions(StreetViewPanoramaCamera camera, String stringField3, LatLng position, Integer intField5,
                                     byte byteField6, byte byteField7, byte byteField8, byte byteField9, byte byteField10,
                                     StreetViewSource source) {
        this.camera = camera;
        this.stringField3 = stringField3;
        this.position = position;
        this.intField5 = intField5;
        this.byteField6 = byteField6;
        this.byteField7 = byteField7;
        this.byteField8 = byteField8;
        this.byteField9 = byteField9;
        this.byteField10 = byteField10;
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here is closed by finishField, so all field writes stay between the
        // two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, camera, flags, false);
        ParcelWriter.writeString(parcel, 3, stringField3, false);
        ParcelWriter.writeParcelable(parcel, 4, position, flags, false);
        // The check guards the unboxing of intField5, which would throw on null; a null value
        // writes nothing under id 5.
        if (intField5 != null) {
            ParcelWriter.writeInt(parcel, 5, intField5);
        }
        // Each byte flag widens to an int, so -1 is written as the int -1.
        ParcelWriter.writeInt(parcel, 6, byteField6);
        ParcelWriter.writeInt(parcel, 7, byteField7);
        ParcelWriter.writeInt(parcel, 8, byteField8);
        ParcelWriter.writeInt(parcel, 9, byteField9);
        ParcelWriter.writeInt(parcel, 10, byteField10);
        // The source goes in last, as a nested parcelable under id 11.
        ParcelWriter.writeParcelable(parcel, 11, source, flags, false);
        ParcelWriter.finishField(parcel, start);
    }
}

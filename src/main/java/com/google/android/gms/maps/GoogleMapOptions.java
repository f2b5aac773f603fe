/*
 * Holds map creation options as their wire fields and writes them back under the same ids. Each
 * byte flag goes out as an int field, the two zoom floats only when set, and the camera and bounds
 * as nested parcelables. Id 13 has no field here and is never written.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.events.GoogleMapOptionsCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Options a map is created with, held as GoogleMapOptionsCreator reads them: field ids 2 to 19,
 * flags as bytes (-1 for unset), the map type as an int and two optional zoom floats.
 */
public final class GoogleMapOptions extends AbstractParcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new GoogleMapOptionsCreator();
    /**
     * The flags are stored as bytes but written with writeInt, so an unset flag of -1 is
     * sign-extended and goes out as the int -1.
     */
    public final byte byteField2;
    public final byte byteField3;
    public final int intField4;
    public final CameraPosition cameraPosition;
    public final byte byteField6;
    public final byte byteField7;
    public final byte byteField8;
    public final byte byteField9;
    public final byte byteField10;
    public final byte byteField11;
    public final byte byteField12;
    public final byte byteField14;
    public final byte byteField15;
    /**
     * Null means unset, and writeToParcel then leaves the field out instead of writing a default.
     */
    public final Float floatField16;
    public final Float floatField17;
    public final LatLngBounds bounds;
    public final byte byteField19;

    public GoogleMapOptions(byte byteField2, byte byteField3, int intField4, CameraPosition cameraPosition, byte byteField6,
                            byte byteField7, byte byteField8, byte byteField9, byte byteField10, byte byteField11,
                            byte byteField12, byte byteField14, byte byteField15, Float floatField16, Float floatField17,
                            LatLngBounds bounds, byte byteField19) {
        this.byteField2 = byteField2;
        this.byteField3 = byteField3;
        this.intField4 = intField4;
        this.cameraPosition = cameraPosition;
        this.byteField6 = byteField6;
        this.byteField7 = byteField7;
        this.byteField8 = byteField8;
        this.byteField9 = byteField9;
        this.byteField10 = byteField10;
        this.byteField11 = byteField11;
        this.byteField12 = byteField12;
        this.byteField14 = byteField14;
        this.byteField15 = byteField15;
        this.floatField16 = floatField16;
        this.floatField17 = floatField17;
        this.bounds = bounds;
        this.byteField19 = byteField19;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here closes the object in finishField, so every field must be
        // written between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        // The byte widens to an int here, so byteField2 = 1 is written as the int 1 and -1 stays
        // -1.
        ParcelWriter.writeInt(parcel, 2, byteField2);
        ParcelWriter.writeInt(parcel, 3, byteField3);
        ParcelWriter.writeInt(parcel, 4, intField4);
        // The camera goes in as a nested parcelable under id 5, between the map-type int and the
        // flags.
        ParcelWriter.writeParcelable(parcel, 5, cameraPosition, flags, false);
        ParcelWriter.writeInt(parcel, 6, byteField6);
        ParcelWriter.writeInt(parcel, 7, byteField7);
        ParcelWriter.writeInt(parcel, 8, byteField8);
        ParcelWriter.writeInt(parcel, 9, byteField9);
        ParcelWriter.writeInt(parcel, 10, byteField10);
        ParcelWriter.writeInt(parcel, 11, byteField11);
        ParcelWriter.writeInt(parcel, 12, byteField12);
        ParcelWriter.writeInt(parcel, 14, byteField14);
        ParcelWriter.writeInt(parcel, 15, byteField15);
        // The null check guards the unboxing of floatField16, which would throw a
        // NullPointerException if it ran on null; when the value is null, field 16 is absent.
        if (floatField16 != null) {
            ParcelWriter.writeFloat(parcel, 16, floatField16);
        }
        if (floatField17 != null) {
            ParcelWriter.writeFloat(parcel, 17, floatField17);
        }
        // The bounds go in as a nested parcelable under id 18, between the optional zooms and the
        // last flag.
        ParcelWriter.writeParcelable(parcel, 18, bounds, flags, false);
        ParcelWriter.writeInt(parcel, 19, byteField19);
        ParcelWriter.finishField(parcel, start);
    }
}

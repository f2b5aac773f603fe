/*
 * Parcelable question carrying a calling package, a certificate binder and two test-key flags.
 * writeToParcel emits them as tagged fields 1 to 4 inside one object header.
 */
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConnectionInfoCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * A question to the certificate service: is the package signed by the certificate behind the
 * binder. ConnectionInfoCreator reads it back.
 */
public final class c_2 extends AbstractParcelable {

    public static final Parcelable.Creator<c_2> CREATOR = new ConnectionInfoCreator();

    public final String callingPackage;
    public final IBinder certificate;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public c_2(String callingPackage, IBinder certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.certificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position goes to finishField, so every field must be written between these two
        // calls. The field numbers 1 to 4 must match what CREATOR reads back.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, callingPackage, false);
        ParcelWriter.writeStrongBinder(parcel, 2, certificate, false);
        ParcelWriter.writeBoolean(parcel, 3, allowTestKeys);
        ParcelWriter.writeBoolean(parcel, 4, ignoreTestKeysOverride);
        ParcelWriter.finishField(parcel, start);
    }
}

/*
 * Carries one location request's settings and writes them to a parcel as fields 1 to 8, in
 * constructor order. The no-argument constructor fills every field with a fixed default.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationRequestCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * What a client asks of the location service: priority, intervals in milliseconds, expiry, number
 * of fixes, smallest displacement in metres and maximum wait. Field ids match LocationRequestCreator.
 */
public final class LocationRequest extends AbstractParcelable {

    public static final Parcelable.Creator<LocationRequest> CREATOR = new LocationRequestCreator();

    public final int priority;
    public final long interval;
    public final long fastestInterval;
    public final boolean explicitFastestInterval;
    public final long expirationTime;
    public final int numUpdates;
    public final float smallestDisplacement;
    public final long maxWaitTime;

    /** The creator's defaults. */
    public LocationRequest() {
        // Defaults are priority 102, an interval of 3600000 ms (one hour) and a fastest interval
        // of 600000 ms (ten minutes) not set explicitly. There is no expiry (Long.MAX_VALUE),
        // unlimited fixes (Integer.MAX_VALUE), a smallest displacement of 0 metres and a maximum
        // wait of 0 ms.
        this(102, 3600000L, 600000L, false, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, 0L);
    }

    public LocationRequest(int priority, long interval, long fastestInterval, boolean explicitFastestInterval,
            long expirationTime, int numUpdates, float smallestDisplacement, long maxWaitTime) {
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.explicitFastestInterval = explicitFastestInterval;
        this.expirationTime = expirationTime;
        this.numUpdates = numUpdates;
        this.smallestDisplacement = smallestDisplacement;
        this.maxWaitTime = maxWaitTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset from beginObjectHeader must reach finishField after the last field, so any
        // new field has to be written between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, priority);
        ParcelWriter.writeLong(parcel, 2, interval);
        ParcelWriter.writeLong(parcel, 3, fastestInterval);
        // The flag travels as its own field, so a reader can tell a fastest interval the client
        // chose from the default one.
        ParcelWriter.writeBoolean(parcel, 4, explicitFastestInterval);
        ParcelWriter.writeLong(parcel, 5, expirationTime);
        ParcelWriter.writeInt(parcel, 6, numUpdates);
        ParcelWriter.writeFloat(parcel, 7, smallestDisplacement);
        ParcelWriter.writeLong(parcel, 8, maxWaitTime);
        ParcelWriter.finishField(parcel, start);
    }
}

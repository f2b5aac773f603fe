/*
 * Holds one location-availability report and writes it to a parcel as numbered fields, while the
 * CREATOR reads it back. isLocationAvailable derives its answer from cellStatus alone, so the
 * other four values only travel with the report.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.ActivityInterval;
import app.location.LocationAvailabilityCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Whether the location service can give fixes now. Field ids match LocationAvailabilityCreator; a
 * cell status below 1000 (its default when absent) means that location is available.
 */
public final class LocationAvailability extends AbstractParcelable {

    /**
     * Reads parcels written by writeToParcel, so its field ids must stay in step with the ids used
     * there.
     */
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new LocationAvailabilityCreator();

    public final int cellStatus;
    public final int locationStatus;
    public final int activityEvent;
    public final long elapsedRealtimeNanos;
    public final ActivityInterval[] locationEvents;

    public LocationAvailability(int cellStatus, int locationStatus, int activityEvent,
            long elapsedRealtimeNanos, ActivityInterval[] locationEvents) {
        this.cellStatus = cellStatus;
        this.locationStatus = locationStatus;
        this.activityEvent = activityEvent;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
        this.locationEvents = locationEvents;
    }

    public boolean isLocationAvailable() {
        // The comparison is strict: 999 counts as available, while 1000 and above do not.
        return cellStatus < 1000;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here goes to finishField after the last field, so every field write
        // must sit between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, locationStatus);
        ParcelWriter.writeInt(parcel, 2, activityEvent);
        ParcelWriter.writeLong(parcel, 3, elapsedRealtimeNanos);
        // cellStatus is the first constructor argument but goes out as field 4; the ids, not the
        // write order, pair each value with what the reader expects.
        ParcelWriter.writeInt(parcel, 4, cellStatus);
        ParcelWriter.writeParcelableArray(parcel, 5, locationEvents, flags, false);
        ParcelWriter.finishField(parcel, start);
    }
}

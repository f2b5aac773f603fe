/*
 * Wraps the locations of one update and writes them to a parcel as a single list field.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import app.location.LocationResultCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * The fixes that one location update delivers, oldest first.
 */
public final class LocationResult extends AbstractParcelable {

    /** The locations of a result read without them. */
    public static final List<Location> for_ = Collections.emptyList();

    /**
     * Rebuilds a result from the list field that writeToParcel puts under id 1.
     */
    public static final Parcelable.Creator<LocationResult> CREATOR = new LocationResultCreator();

    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        // Returns the stored list itself, not a copy, so a caller's changes to it show in this
        // result.
        return locations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // The whole list goes out as field 1, the only field the object has.
        ParcelWriter.writeParcelableList(parcel, 1, locations, false);
        ParcelWriter.finishField(parcel, start);
    }
}

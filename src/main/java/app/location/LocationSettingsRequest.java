/*
 * Carries five request values, writing them with writeToParcel as numbered fields 1 to 5 inside
 * one object header, and exposes a creator for reading them back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

// Parcelable request of the orientation settings; field ids match LocationSettingsRequestCreator.
public final class LocationSettingsRequest extends AbstractParcelable {

    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();

    public final boolean alwaysShow;
    public final long interval;
    public final float smallestDisplacementM;
    public final long fastestInterval;
    public final int count;

    public LocationSettingsRequest(boolean alwaysShow, long interval, float smallestDisplacementM,
            long fastestInterval, int count) {
        this.alwaysShow = alwaysShow;
        this.interval = interval;
        this.smallestDisplacementM = smallestDisplacementM;
        this.fastestInterval = fastestInterval;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishField after the last field so that
        // the header encloses fields 1 to 5.
        int start = ParcelWriter.beginObjectHeader(out);
        // Renumbering any field here needs the same change on the reading side.
        ParcelWriter.writeBoolean(out, 1, alwaysShow);
        ParcelWriter.writeLong(out, 2, interval);
        ParcelWriter.writeFloat(out, 3, smallestDisplacementM);
        ParcelWriter.writeLong(out, 4, fastestInterval);
        ParcelWriter.writeInt(out, 5, count);
        ParcelWriter.finishField(out, start);
    }
}

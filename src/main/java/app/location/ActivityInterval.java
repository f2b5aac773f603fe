/*
 * An immutable record of one activity, its confidence and its start and end times in nanoseconds,
 * written to a parcel as numbered fields.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

// One activity over a time span, carried in a LocationAvailability; field ids match ActivityIntervalCreator.
public final class ActivityInterval extends AbstractParcelable {

    public static final Parcelable.Creator<ActivityInterval> CREATOR = new ActivityIntervalCreator();

    public final int activity;
    public final int confidence;
    public final long startTimeNanos;
    public final long endTimeNanos;

    /**
     * No check ties start to end or bounds the confidence; the values are stored as given.
     */
    public ActivityInterval(int activity, int confidence, long startTimeNanos, long endTimeNanos) {
        this.activity = activity;
        this.confidence = confidence;
        this.startTimeNanos = startTimeNanos;
        this.endTimeNanos = endTimeNanos;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The fields go between beginObjectHeader and finishField, which must get the start it
        // returned; ids 1 and 2 are ints, and ids 3 and 4 are longs.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, activity);
        ParcelWriter.writeInt(out, 2, confidence);
        ParcelWriter.writeLong(out, 3, startTimeNanos);
        ParcelWriter.writeLong(out, 4, endTimeNanos);
        ParcelWriter.finishField(out, start);
    }
}

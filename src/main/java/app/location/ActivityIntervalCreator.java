/*
 * Reads an ActivityInterval from a tagged-field parcel. It takes the object's end position, then
 * reads an activity, a confidence and start and end times in nanoseconds by field id until that
 * position. Unknown ids are skipped, and absent fields keep their defaults.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

// CREATOR for ActivityInterval.
public final class ActivityIntervalCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = ParcelReader.readObjectHeader(in);
        // The two int fields default to 1 and the two times to -1, so an interval with no times in
        // the parcel still builds.
        int activity = 1;
        int confidence = 1;
        long startTimeNanos = -1L;
        long endTimeNanos = -1L;
        // Stops at headerPos, so bytes beyond this object are left for the caller.
        while (in.dataPosition() < headerPos) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    activity = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    confidence = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    startTimeNanos = ParcelReader.readLong(in, header);
                    break;
                case 4:
                    endTimeNanos = ParcelReader.readLong(in, header);
                    break;
                default:
                    // Skipping the field lets a parcel carrying extra ids still produce an
                    // interval.
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.enforceEnd(in, headerPos);
        // Values go to the constructor in field-id order: activity, confidence, start, end.
        return new ActivityInterval(activity, confidence, startTimeNanos, endTimeNanos);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityInterval[size];
    }
}

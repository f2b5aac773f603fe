/*
 * Reads a LocationAvailability from a tagged-field parcel. Five fields are read by id until the
 * object's end position, including a nested array of ActivityInterval built with that class's
 * creator. Unknown ids are skipped, and absent fields keep the defaults set before the loop.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import com.google.android.gms.location.LocationAvailability;

// CREATOR for LocationAvailability.
public final class LocationAvailabilityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = ParcelReader.readObjectHeader(in);
        long elapsedRealtimeNanos = 0L;
        ActivityInterval[] locationEvents = null;
        // cellStatus defaults to 1000 while the other two int fields default to 1.
        int cellStatus = 1000;
        int locationStatus = 1;
        int activityEvent = 1;

        while (in.dataPosition() < headerPos) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: locationStatus   = ParcelReader.readInt(in, header); break;
                case 2: activityEvent    = ParcelReader.readInt(in, header); break;
                case 3: elapsedRealtimeNanos = ParcelReader.readLong(in, header); break;
                case 4: cellStatus       = ParcelReader.readInt(in, header); break;
                // The nested array is read with ActivityInterval.CREATOR, so each element goes
                // through ActivityIntervalCreator's own header loop.
                case 5: locationEvents   = ParcelReader.readTypedArray(in, header, ActivityInterval.CREATOR); break;
                default: ParcelReader.skipUnknownField(in, header);
            }
        }
        ParcelReader.enforceEnd(in, headerPos);
        // The constructor order differs from field-id order: field 4 goes first, then fields 1, 2,
        // 3 and 5.
        return new LocationAvailability(cellStatus, locationStatus, activityEvent,
                elapsedRealtimeNanos, locationEvents);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability[size];
    }
}

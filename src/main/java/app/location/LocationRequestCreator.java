/*
 * Reads a LocationRequest from a tagged-field parcel. Eight fields are read by id until the
 * object's end position, unknown ids are skipped, and any field not present keeps the default
 * assigned before the loop. The values are passed to the LocationRequest constructor in field-id
 * order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import com.google.android.gms.location.LocationRequest;

// CREATOR for LocationRequest.
public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = ParcelReader.readObjectHeader(in);
        // The defaults apply field by field, so a parcel with only field 1 yields its priority
        // plus every other default.
        int priority = 102;
        long interval = 3600000L;
        long fastestInterval = 600000L;
        boolean explicitFastest = false;
        // Expiration and count start at the largest representable long and int, and displacement
        // and max wait start at zero.
        long expiration = Long.MAX_VALUE;
        int count = Integer.MAX_VALUE;
        float smallestDisplacementM = 0.0f;
        long maxWaitTime = 0L;

        while (in.dataPosition() < headerPos) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: priority             = ParcelReader.readInt(in, header); break;
                case 2: interval             = ParcelReader.readLong(in, header); break;
                case 3: fastestInterval      = ParcelReader.readLong(in, header); break;
                // Field 4 is a boolean read separately from the interval it sits beside.
                case 4: explicitFastest      = ParcelReader.readBoolean(in, header); break;
                case 5: expiration           = ParcelReader.readLong(in, header); break;
                case 6: count                = ParcelReader.readInt(in, header); break;
                case 7: smallestDisplacementM = ParcelReader.readFloat(in, header); break;
                case 8: maxWaitTime          = ParcelReader.readLong(in, header); break;
                default: ParcelReader.skipUnknownField(in, header);
            }
        }
        ParcelReader.enforceEnd(in, headerPos);
        // Field 1 goes first and field 8 last, matching the order of the switch cases.
        return new LocationRequest(priority, interval, fastestInterval, explicitFastest,
                expiration, count, smallestDisplacementM, maxWaitTime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}

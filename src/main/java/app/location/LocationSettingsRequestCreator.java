/*
 * Reads a LocationSettingsRequest from a tagged-field parcel. Five fields are read by id until the
 * object's end position, unknown ids are skipped, and missing fields keep their defaults.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

// CREATOR for LocationSettingsRequest.
public final class LocationSettingsRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = ParcelReader.readObjectHeader(in);
        // alwaysShow defaults to true, interval to 50, fastestInterval to Long.MAX_VALUE, and
        // count to Integer.MAX_VALUE.
        boolean alwaysShow = true;
        long interval = 50L;
        long fastestInterval = Long.MAX_VALUE;
        float smallestDisplacementM = 0.0f;
        int count = Integer.MAX_VALUE;
        while (in.dataPosition() < headerPos) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: alwaysShow            = ParcelReader.readBoolean(in, header); break;
                case 2: interval              = ParcelReader.readLong(in, header); break;
                // Field 3 holds the float displacement and field 4 the fastest interval, so ids do
                // not follow the order of the local variables.
                case 3: smallestDisplacementM = ParcelReader.readFloat(in, header); break;
                case 4: fastestInterval       = ParcelReader.readLong(in, header); break;
                case 5: count                 = ParcelReader.readInt(in, header); break;
                default: ParcelReader.skipUnknownField(in, header);
            }
        }
        ParcelReader.enforceEnd(in, headerPos);
        // The constructor follows field-id order: 1, 2, 3, 4, 5.
        return new LocationSettingsRequest(alwaysShow, interval, smallestDisplacementM,
                fastestInterval, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}

/*
 * Rebuilds EventTimings from a Parcel of tagged fields: id 1 is the pending flag, 2 the queue time
 * and 3 the upload time, and all other ids are skipped. Missing fields default to false and 0.
 */
package clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class StateCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new EventTimings[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parseObjectHeader = ParcelReader.readObjectHeader(parcel);
        long queueTimeMillis = 0;
        long uploadTimeMillis = 0;
        boolean hasPending = false;
        while (parcel.dataPosition() < parseObjectHeader) {
            int header = ParcelReader.readHeader(parcel);
            int getFieldId = ParcelReader.getFieldId(header);
            if (getFieldId == 1) {
                hasPending = ParcelReader.readBoolean(parcel, header);
            } else if (getFieldId == 2) {
                queueTimeMillis = ParcelReader.readLong(parcel, header);
            } else if (getFieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                uploadTimeMillis = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.enforceEnd(parcel, parseObjectHeader);
        // Constructor order is flag, upload time, queue time, not the field-id order of flag,
        // queue, upload.
        return new EventTimings(hasPending, uploadTimeMillis, queueTimeMillis);
    }
}

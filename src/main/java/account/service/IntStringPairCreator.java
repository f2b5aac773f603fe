/*
 * Rebuilds a CameraDevice from a tagged-field parcel that holds an int at field id 1 and a string
 * at field id 2.
 */
package account.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class IntStringPairCreator
implements Parcelable.Creator {
    public IntStringPairCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new CameraDevice[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int number = 0;
        String text = null;
        // Fields may arrive in any order. Unknown ids are skipped, a missing id 1 leaves number at
        // 0 and a missing id 2 leaves text null, and a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                text = ParcelReader.readString(parcel, header);
                continue;
            }
            number = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.enforceEnd(parcel, end);
        return new CameraDevice(number, text);
    }
}

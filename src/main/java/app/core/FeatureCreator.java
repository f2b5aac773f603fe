/*
 * Rebuilds a Feature from a parcel of tagged fields: field 1 is the name, field 2 the int version
 * and field 3 the long version.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        // Starts at -1 so that a parcel without field 3 makes getVersion fall back to the int from
        // field 2.
        long j2 = -1;
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                str = ParcelReader.readString(parcel, readHeader);
            } else if (fieldId == 2) {
                i = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                j2 = ParcelReader.readLong(parcel, readHeader);
            }
        }
        ParcelReader.enforceEnd(parcel, readObjectHeader);
        return new Feature(str, i, j2);
    }

    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}

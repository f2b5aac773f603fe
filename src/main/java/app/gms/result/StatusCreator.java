/*
 * Rebuilds a Status from a Parcel. It walks the field headers up to the end position that
 * readObjectHeader returns, takes fields 1, 2, 3 and 1000, and skips any other id.
 */
package app.gms.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int valid = ParcelReader.readObjectHeader(parcel);
        int intField1 = 0;
        String stringField2 = null;
        PendingIntent pendingIntent = null;
        int intField1000 = 0;
        // Each read or skip advances dataPosition, so the loop ends once the position reaches the
        // end value. A field id seen twice keeps its later value.
        while (parcel.dataPosition() < valid) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    intField1 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 1000:
                    intField1000 = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, valid);
        // Field 1000 goes first in the constructor call. A parcel holding field 1 = 5 and field
        // 1000 = 1 yields Status(1, 5, null, null).
        return new Status(intField1000, intField1, stringField2, pendingIntent);
    }
}

/*
 * Rebuilds a ConnectionResult from a parcel of tagged fields. Field 1 and field 2 are ints, field
 * 3 is a PendingIntent and field 4 is a String, and they are passed to the constructor in that
 * order.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int i;
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        // A field that is absent keeps its default: 0 for both ints and null for the others.
        int i2 = 0;
        int i3 = i2;
        while (parcel.dataPosition() < readObjectHeader) {
            i = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(i)) {
                case 1:
                    i3 = ParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, i);
                    break;
                case 3:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, i, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, i);
                    break;
                // Unknown ids are skipped, so a parcel that carries extra fields still decodes.
                default:
                    ParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position recorded in its header.
        ParcelReader.enforceEnd(parcel, readObjectHeader);
        return new ConnectionResult(i3, i2, pendingIntent, str);
    }

    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}

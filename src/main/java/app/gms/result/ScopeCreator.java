/*
 * Rebuilds a Scope from a Parcel. It reads field headers up to the end position, keeps field 1 as
 * an int and field 2 as a string, skips any other id, and passes both values to the Scope
 * constructor.
 */
package app.gms.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int valid = ParcelReader.readObjectHeader(parcel);
        // A field absent from the parcel keeps its default, so a parcel holding only field 2
        // yields Scope(0, that string).
        int intField1 = 0;
        String stringField2 = null;
        while (parcel.dataPosition() < valid) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    intField1 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, valid);
        return new Scope(intField1, stringField2);
    }
}

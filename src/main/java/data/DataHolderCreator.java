/*
 * Rebuilds a DataHolder from a parcel in the header-delimited field format that ParcelReader
 * reads. createFromParcel reads field headers until the end offset given by the object header,
 * keeps the fields it knows and skips the rest. Field 1 holds column names, field 2 CursorWindows,
 * field 3 an int, field 4 a Bundle, and field 1000 a second int that the constructor takes first.
 */
package data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import app.parcel.ParcelReader;

public final class DataHolderCreator implements Parcelable.Creator
{
    @Override
	public final Object createFromParcel(Parcel parcel)
    {
        Bundle bundle = null;
        CursorWindow windows[] = null;
        String columns[] = null;
        // k1 is the end offset of this object, so the loop stops there and leaves any data after
        // it unread.
        int k1 = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        int l = 0;
        while(parcel.dataPosition() < k1) 
        {
            int j1 = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(j1))            
            {
            case 1: // '\001'
                columns = ParcelReader.readStringArray(parcel, j1);
                break;

            case 2: // '\002'
                windows = ParcelReader.readTypedArray(parcel, j1, CursorWindow.CREATOR);
                break;

            case 3: // '\003'
                l = ParcelReader.readInt(parcel, j1);
                break;

            case 4: // '\004'
                bundle = ParcelReader.readBundle(parcel, j1);
                break;

            case 1000: 
                i = ParcelReader.readInt(parcel, j1);
                break;

            default:
                // An unknown id is skipped using its header, so a parcel with extra fields still
                // reads.
                ParcelReader.skipUnknownField(parcel, j1);
                break;
            }
        }
        ParcelReader.enforceEnd(parcel, k1);
        // Any field that was absent keeps its start value: null for columns, windows and bundle,
        // and 0 for both ints.
        DataHolder dataholder = new DataHolder(i, columns, windows, l, bundle);
        dataholder.w();
        return dataholder;
    }

    @Override
	public final Object[] newArray(int i)
    {
        return new DataHolder[i];
    }
}

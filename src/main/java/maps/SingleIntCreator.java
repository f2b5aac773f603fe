/*
 * Reads one int from field 2 of a header-delimited parcel and wraps it in a StreetViewSource.
 * Every other id is skipped, so a parcel without field 2 gives StreetViewSource(0). If field 2
 * appears twice, the later value wins.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SingleIntCreator implements Parcelable.Creator
{
    @Override
	public final Object createFromParcel(Parcel parcel)
    {
        // k is the end offset of this object.
        int k = ParcelReader.readObjectHeader(parcel);
        int j = 0;
        int i;
        while(parcel.dataPosition() < k) 
        {
            int l = ParcelReader.readHeader(parcel);
            i = ParcelReader.getFieldId(l);
            if(i != 2)
                ParcelReader.skipUnknownField(parcel, l);
            else
                j = ParcelReader.readInt(parcel, l);
        }
        ParcelReader.enforceEnd(parcel, k);
        return new StreetViewSource(j);
    }

    @Override
	public final Object[] newArray(int i)
    {
        return new StreetViewSource[i];
    }
}

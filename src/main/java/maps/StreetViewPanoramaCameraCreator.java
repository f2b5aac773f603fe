/*
 * Reads three floats from a header-delimited parcel into a StreetViewPanoramaCamera. Field 2 is
 * stored in f1, field 3 in f2 and field 4 in f. Other ids are skipped, and a missing field stays
 * 0.0.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import app.parcel.ParcelReader;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator
{
    @Override
	public final Object createFromParcel(Parcel parcel)
    {
        int k = ParcelReader.readObjectHeader(parcel);
        float f = 0.0F;
        float f1 = 0.0F;
        float f2 = 0.0F;
        // The loop stops at the end offset k taken from the object header.
        while(parcel.dataPosition() < k)
        {
            int i = ParcelReader.readHeader(parcel);
            int j = ParcelReader.getFieldId(i);
            switch(j)
            {
            default:
            	ParcelReader.skipUnknownField(parcel, i);
            	break;
            case 2: // '\002'
            	f1 = ParcelReader.readFloat(parcel, i);
            	break;
            case 3: // '\003'
            	f2 = ParcelReader.readFloat(parcel, i);
            	break;
            case 4: // '\004'
            	f = ParcelReader.readFloat(parcel, i);
            	break;
            }
        }
        ParcelReader.enforceEnd(parcel, k);
        // The argument order is (f1, f2, f), which is field order 2, 3, 4 whatever the local names
        // suggest.
        return new StreetViewPanoramaCamera(f1, f2, f);
    }

    @Override
	public final Object[] newArray(int i)
    {
        return new StreetViewPanoramaCamera[i];
    }
}

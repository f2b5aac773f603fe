/*
 * Reads two floats from a header-delimited parcel, field 2 into f and field 3 into f1, and passes
 * them in that order to the a_2 constructor. Any other id is skipped, and a missing field stays
 * 0.0.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FloatPairCreator implements Parcelable.Creator
{
    @Override
	public final Object createFromParcel(Parcel parcel)
    {
        int k = ParcelReader.readObjectHeader(parcel);
        float f = 0.0F;
        float f1;
        f1 = 0.0F;
        // k is the object's end offset, and reading stops there.
        while(parcel.dataPosition() < k)
        {
            int i = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(i))
            {
            case 2: // '\002'
            	f = ParcelReader.readFloat(parcel, i);
            	break;           
            case 3: // '\003'
            	f1 = ParcelReader.readFloat(parcel, i);
            	break;
            default:
            	ParcelReader.skipUnknownField(parcel, i);
            	break;  
            }
        }
        ParcelReader.enforceEnd(parcel, k);
        return new com.google.android.gms.maps.model.a_2(f, f1);
    }

    @Override
	public final Object[] newArray(int i)
    {
        return new com.google.android.gms.maps.model.a_2[i];
    }
}

/*
 * Rebuilds PolylineOptions from a header-delimited parcel. The loop reads field headers until the
 * object's end offset, stores each known id from 2 to 12 in its own local and skips any other id.
 * It then passes the locals to the PolylineOptions constructor. A field absent from the parcel
 * keeps its start value: null for lists and the two CameraState values, 0 for numbers and false
 * for flags.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class PolylineOptionsCreator implements Parcelable.Creator
{
    @Override
	public final Object createFromParcel(Parcel parcel)
    {
        // k is the end offset, and the loop stops at it.
        int k = ParcelReader.readObjectHeader(parcel);
        CameraState p1;
        CameraState capbutt;
        ArrayList patternList;
        ArrayList list;
        int l;
        float f;
        boolean flag;
        boolean flag1;
        boolean flag2;
        int i;
        float f1;
        p1 = null;        
        capbutt = null;
        patternList = null;
        f = 0.0F;
        l = 0;
        f1 = 0.0F;
        flag = false;
        flag1 = false;
        flag2 = false;
        i = 0;        
        list = null;
        while(parcel.dataPosition() < k)
        {
            int i1 = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(i1))        
            {
            // Putting default first does not change matching. An unknown id is skipped by its
            // header length, so parcels with extra fields still read.
            default:
                ParcelReader.skipUnknownField(parcel, i1);
                break;
            case 2: // '\002'
                // Field 2 is a typed list of LatLng. Field 12, read further down, is a typed list
                // of PatternItem.
                list = ParcelReader.readTypedList(parcel, i1, LatLng.CREATOR);
                break;
            case 3: // '\003'
                f = ParcelReader.readFloat(parcel, i1);
                break;           
            case 4: // '\004'
                l = ParcelReader.readInt(parcel, i1);
                break;          
            case 5: // '\005'
                f1 = ParcelReader.readFloat(parcel, i1);
                break;           
            case 6: // '\006'
                flag = ParcelReader.readBoolean(parcel, i1);
                break;           
            case 7: // '\007'
                flag1 = ParcelReader.readBoolean(parcel, i1);
                break;          
            case 8: // '\b'
                flag2 = ParcelReader.readBoolean(parcel, i1);
                break;
            case 9: // '\t'
                // Fields 9 and 10 are both read with CameraState.CREATOR, into p1 and capbutt
                // respectively.
                p1 = ParcelReader.readParcelable(parcel, i1, CameraState.CREATOR);
                break;
            case 10: // '\n'
                capbutt = ParcelReader.readParcelable(parcel, i1, CameraState.CREATOR);
                break;
            case 11: // '\013'
                i = ParcelReader.readInt(parcel, i1);
                break;           
            case 12: // '\f'
                patternList = ParcelReader.readTypedList(parcel, i1, PatternItem.CREATOR);
                break;            
            }
        }
        ParcelReader.enforceEnd(parcel, k);
        // Arguments follow field ids 2 through 12 in order.
        return new PolylineOptions(list, f, l, f1, flag, flag1, flag2, p1, capbutt, i, patternList);
    }

    @Override
	public final Object[] newArray(int i)
    {
        return new PolylineOptions[i];
    }
}

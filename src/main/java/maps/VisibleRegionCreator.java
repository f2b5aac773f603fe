/*
 * Reads a VisibleRegion from a header-delimited parcel. Fields 2 to 5 are four LatLng values and
 * field 6 is a LatLngBounds, each read with its own CREATOR. Other ids are skipped, and a missing
 * field stays null.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.parcel.ParcelReader;

public final class VisibleRegionCreator implements Parcelable.Creator
{
    @Override
	public final Object createFromParcel(Parcel parcel)
    {
        int k = ParcelReader.readObjectHeader(parcel);
        LatLng farleft = null;
        LatLng farRight = null;
        LatLng nearRight = null;
        LatLng nearLeft = null;
        LatLngBounds latlngbounds;
        latlngbounds = null;               
        // k is the object's end offset, so reading never goes past it.
        while (parcel.dataPosition() < k)
        { 
        	int j = ParcelReader.readHeader(parcel);
        	int i = ParcelReader.getFieldId(j);
        	switch (i)
        	{
        		case 2: 
        			nearLeft = ParcelReader.readParcelable(parcel, j, LatLng.CREATOR);
        			break;
        		case 3: 
        			nearRight = ParcelReader.readParcelable(parcel, j, LatLng.CREATOR);
        			break;
        		case 4: 
        			farleft = ParcelReader.readParcelable(parcel, j, LatLng.CREATOR);
        			break;
        		case 5: 
        			farRight = ParcelReader.readParcelable(parcel, j, LatLng.CREATOR);
        			break;
        		case 6: 
        			latlngbounds = ParcelReader.readParcelable(parcel, j, LatLngBounds.CREATOR);
        			break;
        		default: 
        			ParcelReader.skipUnknownField(parcel, j);
        			break;
        	}
        }
        ParcelReader.enforceEnd(parcel, k);
        // Constructor order is nearLeft, nearRight, farleft, farRight and then the bounds,
        // matching field ids 2 to 6. If the switch cases change, this order must change with them.
        return new VisibleRegion(nearLeft, nearRight, farleft, farRight, latlngbounds);
    }

    @Override
	public final Object[] newArray(int i)
    {
        return new VisibleRegion[i];
    }
}

/*
 * Rebuilds a LocationRequestInternal from the parcel its writeToParcel produces. Fields are read
 * by id until the object's end position, so their order does not matter. Missing fields keep their
 * defaults, the shared empty request, the empty client list and a null tag, and unknown ids are
 * skipped so the fields after them stay readable.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import account.service.CameraDevice;
import com.google.android.gms.location.LocationRequest;
import app.parcel.ParcelReader;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator
{
	public LocationRequestInternalCreator ()
	{
	}

	@Override
	public Object createFromParcel (final Parcel parcel)
	{
		final int end = ParcelReader.readObjectHeader(parcel);
		LocationRequest _locationRequest = LocationRequestInternal.emptyRequest;
		List<CameraDevice> _clients = LocationRequestInternal.emptyClients;
		String _tag = null;
		while (parcel.dataPosition() < end)
		{
			int header = ParcelReader.readHeader(parcel);
			int fieldId = ParcelReader.getFieldId(header);
			switch (fieldId)
			{
				case 1:
					_locationRequest = ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
					break;
				case 2:
					_clients = ParcelReader.readTypedList(parcel, header, CameraDevice.CREATOR);
					break;
				case 3:
					_tag = ParcelReader.readString(parcel, header);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.enforceEnd(parcel, end);
		return new LocationRequestInternal(_locationRequest, _clients, _tag);
	}

	@Override
	public Object[] newArray (final int size)
	{
		return new LocationRequestInternal[size];
	}
}

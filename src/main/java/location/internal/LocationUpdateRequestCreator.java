/*
 * Rebuilds a LocationUpdateRequest by reading id-tagged fields until the object's end and passing
 * the raw binders to the constructor, which wraps them. Unknown ids are skipped.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator
{
	public LocationUpdateRequestCreator ()
	{
	}

	@Override
	public Object createFromParcel (final Parcel parcel)
	{
		final int end = ParcelReader.readObjectHeader(parcel);
		// A missing field 1 defaults to code 1; missing request and binder fields stay null, and
		// the constructor turns null binders into a null listener and callback.
		int _requestCode = 1;
		LocationRequestInternal _requestInternal = null;
		IBinder _listener = null;
		IBinder _callback = null;
		while (parcel.dataPosition() < end)
		{
			final int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header))
			{
				case 1:
					_requestCode = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					_requestInternal = ParcelReader.readParcelable(parcel, header, LocationRequestInternal.CREATOR);
					break;
				case 3:
					_listener = ParcelReader.readStrongBinder(parcel, header);
					break;
				case 4:
					_callback = ParcelReader.readStrongBinder(parcel, header);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.enforceEnd(parcel, end);
		return new LocationUpdateRequest(_requestCode, _requestInternal, _listener, _callback);
	}

	@Override
	public Object[] newArray (final int size)
	{
		return new LocationUpdateRequest[size];
	}
}

/*
 * Decodes a StatusResult by walking id-tagged fields up to the object's end: id 1 is read as a
 * Status and any other id is skipped.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.common.api.Status;

public final class StatusResultCreator implements Parcelable.Creator
{
	public StatusResultCreator ()
	{
	}

	@Override
	public Object createFromParcel (final Parcel parcel)
	{
		final int end = ParcelReader.readObjectHeader(parcel);
		// Stays null when the parcel has no field 1, so the resulting StatusResult may hold a null
		// status.
		Status _status  = null;
		while (parcel.dataPosition() < end)
		{
			final int header = ParcelReader.readHeader(parcel);
			final int fieldId = ParcelReader.getFieldId(header);
			switch (fieldId)
			{
				case 1:
					_status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.enforceEnd(parcel, end);
		return new StatusResult(_status);
	}

	@Override
	public Object[] newArray (final int size)
	{
		return new StatusResult[size];
	}
}

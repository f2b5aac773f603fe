/*
 * Parcelable wrapper that exposes a Status as a Result; it writes the status as field 1 and
 * StatusResultCreator reads it back. It is the payload of FusedLocationCallback.onStatusResult.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.gms.result.Result;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractParcelable implements Result
{
	public final Status status;

	/**
	 * status may be null when the value is decoded from a parcel without field 1.
	 */
	public StatusResult (final Status status)
	{
		this.status = status;
	}

	@Override
	public Status getStatus ()
	{
		return status;
	}

	public static final Parcelable.Creator<StatusResult> CREATOR;
	static
	{
		new StatusResult(Status.RESULT_SUCCESS);
		CREATOR = new StatusResultCreator();
	}

	@Override
	public void writeToParcel (final Parcel parcel, final int flags)
	{
		final int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeParcelable(parcel, 1, getStatus(), flags, false);
		ParcelWriter.finishField(parcel, start);
	}
}

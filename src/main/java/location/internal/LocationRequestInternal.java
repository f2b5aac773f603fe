/*
 * Parcelable wrapper around a LocationRequest with a list of CameraDevice clients and a tag,
 * passed on to the service inside update operations and requests. Fields are written with ids 1 to
 * 3 and read back by LocationRequestInternalCreator, which falls back to the shared emptyRequest
 * and emptyClients when a field is absent.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import account.service.CameraDevice;
import account.service.ObjectHelper;
import com.google.android.gms.location.LocationRequest;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import java.util.Collections;
import java.util.List;

public final class LocationRequestInternal extends AbstractParcelable
{
	public LocationRequest request;
	public List<CameraDevice> clients;
	public String tag;
	/**
	 * Immutable shared empty list, used by wrap and as the decoding default for field 2.
	 */
	public static final List<CameraDevice> emptyClients = Collections.emptyList();
	/**
	 * One shared instance serves as the decoding default whenever field 1 is missing.
	 */
	public static final LocationRequest emptyRequest = new LocationRequest();

	public LocationRequestInternal (LocationRequest request, List<CameraDevice> clients, String tag)
	{
		this.request = request;
		this.clients = clients;
		this.tag = tag;
	}

	@Override
	public boolean equals (final Object object)
	{
		if (!(object instanceof LocationRequestInternal)) return false;
		final LocationRequestInternal locationRequestInternal = (LocationRequestInternal) object;
		// Equality compares all three fields with ObjectHelper.equal, while hashCode below uses
		// request alone.
		return ObjectHelper.equal(request, locationRequestInternal.request) && ObjectHelper.equal(clients, locationRequestInternal.clients) && ObjectHelper.equal(tag, locationRequestInternal.tag);
	}

	@Override
	public int hashCode ()
	{
		return request.hashCode();
	}

	/**
	 * A request on its own, with no clients and no tag.
	 */
	public static LocationRequestInternal wrap (final LocationRequest request)
	{
		return new LocationRequestInternal(request, emptyClients, null);
	}

	public static final Parcelable.Creator<LocationRequestInternal>	CREATOR	= new LocationRequestInternalCreator();

	@Override
	public void writeToParcel (final Parcel parcel, final int flags)
	{
		// The position returned here is passed to finishField to close the object after its three
		// fields.
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeParcelable(parcel, 1, request, flags, false);
		ParcelWriter.writeParcelableList(parcel, 2, clients, false);
		ParcelWriter.writeString(parcel, 3, tag, false);
		ParcelWriter.finishField(parcel, start);
	}
}

/*
 * Turns LocationService2 calls into binder transactions on the location manager interface:
 * setMockMode is code 12, getLastLocation 21, requestLocationUpdates 75 and updateLocationRequest
 * 59. Void calls go through transactVoid, which recycles both parcels; getLastLocation is the only
 * one that reads a reply.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.drawable.BinderParcels;

public final class LocationServiceProxy extends ServiceProxy implements LocationService2
{
	public LocationServiceProxy (final IBinder binder)
	{
		super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
	}

	@Override
	public void setMockMode (final boolean mockMode) throws RemoteException
	{
		Parcel parcel = createRequestParcel();
		BinderParcels.writeBoolean(parcel, mockMode);
		transactVoid(12, parcel);
	}

	@Override
	public Location getLastLocation (final String packageName)
	{
		Parcel parcel = createRequestParcel();
		parcel.writeString(packageName);
		// transactForResult passes ownership of the reply here, so it is recycled after the
		// Location is read.
		Parcel responseParcel = transactForResult(21, parcel);
		Location location = BinderParcels.readParcelable(responseParcel, Location.CREATOR);
		responseParcel.recycle();
		return location;
	}

	@Override
	public void requestLocationUpdates (final LocationUpdateRequest request) throws RemoteException
	{
		Parcel parcel = createRequestParcel();
		BinderParcels.writeCertificate(parcel, request);
		transactVoid(75, parcel);
	}

	@Override
	public void updateLocationRequest (final LocationUpdateOperation request) throws RemoteException
	{
		final Parcel parcel = createRequestParcel();
		BinderParcels.writeCertificate(parcel, request);
		transactVoid(59, parcel);
	}
}

/*
 * Client side of the callback interface: onStatusResult writes the result into a parcel tagged
 * with the callback descriptor and sends it as transaction 1, which FusedLocationCallbackStub
 * dispatches.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.drawable.BinderParcels;

public final class FusedLocationCallbackProxy extends ServiceProxy implements FusedLocationCallback
{
	public FusedLocationCallbackProxy (final IBinder binder)
	{
		super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	public void onStatusResult (final StatusResult statusResult)
	{
		final Parcel parcel = createRequestParcel();
		BinderParcels.writeCertificate(parcel, statusResult);
		// The reply is not read, but transactForResult hands it to the caller, so it must be
		// recycled here.
		transactForResult(1, parcel).recycle();
	}
}

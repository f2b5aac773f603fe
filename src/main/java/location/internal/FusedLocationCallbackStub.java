/*
 * Receiving side of the callback interface: ServiceStub checks the interface token, then
 * dispatchTransaction decodes transaction 1 into a StatusResult and hands it to the subclass's
 * onStatusResult.
 */
package location.internal;

import android.os.Parcel;

import app.drawable.BinderParcels;

public abstract class FusedLocationCallbackStub extends ServiceStub implements FusedLocationCallback
{
	public FusedLocationCallbackStub ()
	{
		super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	public final boolean dispatchTransaction (final int code, final Parcel data, final Parcel reply, final int flags)
	{
		switch (code)
		{
			case 1:
				onStatusResult(BinderParcels.readParcelable(data, StatusResult.CREATOR));
				break;
			default:
				// Unknown codes return false so they are reported as unhandled.
				return false;
		}
		return true;
	}
}

/*
 * Parcelable request carrying an int code, an optional LocationRequestInternal, an orientation
 * listener and a FusedLocationCallback. The constructor takes raw binders and wraps them, and
 * writeToParcel turns them back into binders, so LocationUpdateRequestCreator can rebuild the
 * request on the other side.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.DeviceOrientationListener;
import app.location.DeviceOrientationListenerStub;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class LocationUpdateRequest extends AbstractParcelable
{
	public int											requestCode;
	public LocationRequestInternal			request;
	public DeviceOrientationListener listener;
	public FusedLocationCallback callback;

	public LocationUpdateRequest (final int requestCode, LocationRequestInternal requestInternal, final IBinder listenerBinder, final IBinder callbackBinder)
	{
		this.requestCode = requestCode;
		request = requestInternal;
		FusedLocationCallback callback = null;
		// A null binder gives a null listener, which the writer sends back as a null binder.
		listener = (listenerBinder == null ? null : DeviceOrientationListenerStub.asInterface(listenerBinder));
		if (callbackBinder != null)
		{
			// An in-process callback is used directly; a remote binder is wrapped in
			// FusedLocationCallbackProxy so calls become transactions.
			final IInterface iInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
			if (iInterface instanceof FusedLocationCallback) callback = (FusedLocationCallback) iInterface;
			else callback = new FusedLocationCallbackProxy(callbackBinder);
		}
		this.callback = callback;
	}

	public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();

	@Override
	public void writeToParcel (final Parcel parcel, final int flags)
	{
		// Field ids 1 to 4 match those LocationUpdateRequestCreator reads.
		final int value = (ParcelWriter.beginObjectHeader(parcel));
		ParcelWriter.writeInt(parcel, 1, requestCode);
		ParcelWriter.writeParcelable(parcel, 2, request, flags, false);
		ParcelWriter.writeStrongBinder(parcel, 3, listener == null ? null : listener.asBinder(), false);
		ParcelWriter.writeStrongBinder(parcel, 4, callback == null ? null : callback.asBinder(), false);
		ParcelWriter.finishField(parcel, value);
	}
}

/*
 * Describes one register or remove step for location updates and writes it to a parcel as fields 1
 * to 6. Each of the two factories builds a removal: it sets one binder, the listener or the
 * callback, and leaves the request and pending intent null.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Parcelable update of a location request: operation 1 registers, 2 removes. It carries the
 * listener, pending intent or callback that receives the fixes and the binder of the callback
 * told the outcome.
 */
public final class LocationUpdateOperation extends AbstractParcelable
{
	public final int						operation;
	public final LocationRequestInternal	request;
	public final IBinder					listener;
	public final PendingIntent				pendingIntent;
	public final IBinder					callback;
	/**
	 * The optional binder told when the operation finishes; it is null when no onComplete was
	 * given.
	 */
	public final IBinder					fusedCallback;

	public LocationUpdateOperation (final int operation, final LocationRequestInternal request, final IBinder listener, final PendingIntent pendingIntent, final IBinder callback, final IBinder fusedCallback)
	{
		this.operation = operation;
		this.request = request;
		this.listener = listener;
		this.pendingIntent = pendingIntent;
		this.callback = callback;
		this.fusedCallback = fusedCallback;
	}

	public static LocationUpdateOperation createRemoveCallback (final LocationCallbackTransport transport, final FusedLocationCallback onComplete)
	{
		// The callback transport's binder goes into field 5, and fusedCallback stays null if
		// onComplete is null.
		return new LocationUpdateOperation(2, null, null, null, transport.asBinder(), onComplete == null ? null : onComplete.asBinder());
	}

	public static LocationUpdateOperation createRemoveListener (final LocationListenerTransport transport, final FusedLocationCallback onComplete)
	{
		// Same as createRemoveCallback, but the transport's binder goes into the listener slot,
		// field 3.
		return new LocationUpdateOperation(2, null, transport.asBinder(), null, null, onComplete == null ? null : onComplete.asBinder());
	}

	@Override
	public void writeToParcel (final Parcel parcel, final int flags)
	{
		final int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, operation);
		// The request is null for both removals, and the same call writes it either way.
		ParcelWriter.writeParcelable(parcel, 2, request, flags, false);
		ParcelWriter.writeStrongBinder(parcel, 3, listener, false);
		ParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags, false);
		ParcelWriter.writeStrongBinder(parcel, 5, callback, false);
		ParcelWriter.writeStrongBinder(parcel, 6, fusedCallback, false);
		ParcelWriter.finishField(parcel, start);
	}
}

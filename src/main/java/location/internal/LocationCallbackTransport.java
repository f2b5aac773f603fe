/*
 * Binder endpoint that the location service calls with results and availability changes. Each call
 * is wrapped in a notifier object and passed to the listener holder's for_, so the holder decides
 * how the LocationCallbackBase is reached.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.LocationCallbackBase;
import app.location.LocationCallbackStub;

public final class LocationCallbackTransport extends LocationCallbackStub
{
	public final com.google.android.gms.common.api.internal.e_2<LocationCallbackBase> listenerHolder;

	public LocationCallbackTransport (com.google.android.gms.common.api.internal.e_2<LocationCallbackBase> listenerHolder)
	{
		this.listenerHolder = listenerHolder;
	}

	@Override
	public void onLocationResult (final LocationResult result)
	{
		listenerHolder.for_(new LocationResultNotifier(this, result));
	}

	@Override
	public void onLocationAvailability (final LocationAvailability availability)
	{
		listenerHolder.for_(new LocationAvailabilityNotifier(this, availability));
	}

	/**
	 * LocationListenerManager calls this after taking the transport out of its map and before
	 * telling the service to remove it.
	 */
	public synchronized void release ()
	{
		this.listenerHolder.do__2();
	}
}

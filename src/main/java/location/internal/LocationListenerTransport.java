/*
 * Binder endpoint for single-location updates: each onLocationChanged wraps the location in a
 * LocationChangedNotifier and hands it to listenerHolder.for_ while holding this object's lock.
 */
package location.internal;

import android.location.Location;

import app.location.LocationListener;
import app.location.LocationListenerStub;

public final class LocationListenerTransport extends LocationListenerStub
{

	public com.google.android.gms.common.api.internal.e_2<LocationListener> listenerHolder;

	@Override
	public synchronized void onLocationChanged (final Location location)
	{
		listenerHolder.for_(new LocationChangedNotifier(this, location));
	}
}

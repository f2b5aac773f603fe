/*
 * Carries one Location to a listener: do__2 casts the listener to LocationListener and calls
 * onLocationChanged, so a listener of another type fails with ClassCastException; if__2 does
 * nothing.
 */
package location.internal;

import android.location.Location;

import app.location.LocationListener;

public final class LocationChangedNotifier implements com.google.android.gms.common.api.internal.e_2.b_2
{
	public final Location location;

	public LocationChangedNotifier (final LocationListenerTransport transport, final Location location)
	{
		this.location = location;
	}

	@Override
	public void do__2 (final Object listener)
	{
		((LocationListener) listener).onLocationChanged(location);
	}

	@Override
	public void if__2 ()
	{
	}
}

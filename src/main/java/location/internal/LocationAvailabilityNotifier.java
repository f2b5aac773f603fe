/*
 * Carries one LocationAvailability value to a listener: do__2 casts the listener to
 * LocationCallbackBase and calls onLocationAvailability with the stored value, so a listener of
 * another type fails with ClassCastException; if__2 does nothing.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;

import app.location.LocationCallbackBase;

public final class LocationAvailabilityNotifier implements com.google.android.gms.common.api.internal.e_2.b_2
{
	public final LocationAvailability availability;

	public LocationAvailabilityNotifier (final LocationCallbackTransport transport, final LocationAvailability availability)
	{
		this.availability = availability;
	}

	@Override
	public void do__2 (final Object listener)
	{
		((LocationCallbackBase) listener).onLocationAvailability(availability);
	}

	@Override
	public void if__2 ()
	{
	}
}

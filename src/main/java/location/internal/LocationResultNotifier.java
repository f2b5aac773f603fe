/*
 * Carries one LocationResult to a listener: do__2 casts it to LocationCallbackBase and calls
 * onLocationResult, so a listener of another type fails with ClassCastException; if__2 does
 * nothing.
 */
package location.internal;

import com.google.android.gms.location.LocationResult;

import app.location.LocationCallbackBase;

public final class LocationResultNotifier implements com.google.android.gms.common.api.internal.e_2.b_2
{
	public final LocationResult result;

	public LocationResultNotifier (final LocationCallbackTransport transport, LocationResult result)
	{
		this.result = result;
	}

	@Override
	public void do__2 (final Object listener)
	{
		((LocationCallbackBase) listener).onLocationResult(result);
	}

	@Override
	public void if__2 ()
	{
	}
}

/*
 * Fetches the last known location through the fused client obtained for the given API client.
 */
package location.internal;

import android.location.Location;

import app.location.LastLocationProvider;
import app.location.LocationServices;

public final class CurrentLocationFetcher implements LastLocationProvider
{
	@Override
	public Location fetch (final com.google.android.gms.common.api.d_2 apiClient)
	{
		final FusedLocationClient client = LocationServices.getFusedLocationClient(apiClient);
		try
		{
			return client.getLastLocation();
		}
		catch (final Exception e)
		{
			// Any failure, a service error included, is swallowed and reported as a null location,
			// so callers must treat null as unknown.
			return null;
		}
	}
}

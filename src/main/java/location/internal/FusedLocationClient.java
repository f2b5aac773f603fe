/*
 * A LocationClient that owns a LocationListenerManager and forwards last-location, update-request
 * and update-removal calls to it. The manager shares the client's service supplier, so each call
 * it makes first reconnects through this client. Requesting updates and disconnecting both lock
 * the manager, so disconnect's cleanup cannot interleave with a new registration.
 */
package location.internal;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import app.location.LocationCallbackBase;

import javax.annotation.Nullable;

public final class FusedLocationClient extends LocationClient
{
	public final LocationListenerManager listenerManager;

	public FusedLocationClient (
										final Context context, final Looper looper, final com.google.android.gms.common.api.d_2.b_2 client, final com.google.android.gms.common.api.d_2.c_2 connectionListener, final String name, final @Nullable com.google.android.gms.common.internal.b_2 settings
										)
	{
		super(context, looper, client, connectionListener, name, settings);
		// serviceSupplier is set by the superclass field initializer, so it is already non-null
		// when the manager is built.
		this.listenerManager = new LocationListenerManager(context, this.serviceSupplier);
	}

	public Location getLastLocation ()
	{
		return listenerManager.getLastLocation();
	}

	public final void removeLocationUpdates (final com.google.android.gms.common.api.internal.e_2.a_2<LocationCallbackBase> callback, final FusedLocationCallback onComplete) throws RemoteException
	{
		listenerManager.removeLocationCallback(callback, onComplete);
	}

	@Override
	public void disconnect ()
	{
		synchronized (listenerManager)
		{
			// Cleanup talks to the service, so it runs only while connected and before
			// super.disconnect tears the connection down.
			if (this.isConnected())
			{
				try
				{
					listenerManager.removeAllLocationUpdates();
					listenerManager.disableMockMode();
				}
				catch (final Exception e)
				{
					// A cleanup failure is only logged; the disconnect below still happens.
					Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
				}
			}
			super.disconnect();
		}

	}

	public final void requestLocationUpdates (final LocationRequestInternal request, final com.google.android.gms.common.api.internal.e_2<LocationCallbackBase> callback, final FusedLocationCallback onComplete) throws RemoteException
	{
		synchronized (listenerManager)
		{
			listenerManager.requestLocationUpdates(request, callback, onComplete);
		}

	}
}

/*
 * Keeps the local transports registered with the location service, keyed by listener key, and
 * sends the matching add or remove operations. Each public service call first runs
 * serviceSupplier.ensureConnected, then fetches the service fresh from getService. Three maps hold
 * listener, pending-intent and callback transports, each guarded by its own monitor;
 * removeAllLocationUpdates tells the service to drop every entry and empties the maps. mockMode
 * mirrors the last value the service accepted, so disconnect can turn it off.
 */
package location.internal;

import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import account.service.Preconditions;
import app.location.LocationCallbackBase;
import app.location.LocationListener;

import java.util.HashMap;
import java.util.Map;

public final class LocationListenerManager
{
	public final Context																																 context;
	public       boolean																																 mockMode			= false;
	public final ServiceSupplier<LocationService2>																									 serviceSupplier;
	public final Map<com.google.android.gms.common.api.internal.e_2.a_2<LocationListener>, LocationListenerTransport>		 locationListeners  = new HashMap<>();
	public final Map<com.google.android.gms.common.api.internal.e_2.a_2<Object>, PendingIntentTransport>							 intentListeners	= new HashMap<>();
	public final Map<com.google.android.gms.common.api.internal.e_2.a_2<LocationCallbackBase>, LocationCallbackTransport>          callbackListeners  = new HashMap<>();

	public LocationListenerManager (final Context context, final ServiceSupplier<LocationService2> serviceSupplier)
	{
		this.context = context;
		this.serviceSupplier = serviceSupplier;
	}

	public void disableMockMode () throws RemoteException
	{
		if (mockMode) setMockMode(false);
	}

	public Location getLastLocation ()
	{
		serviceSupplier.ensureConnected();
		return serviceSupplier.getService().getLastLocation(context.getPackageName());
	}

	public void removeLocationCallback (final com.google.android.gms.common.api.internal.e_2.a_2<LocationCallbackBase> listenerKey, final FusedLocationCallback callback) throws RemoteException
	{
		// Connecting comes before the null-key check, so a null key still triggers a reconnect
		// before it fails.
		serviceSupplier.ensureConnected();
		Preconditions.checkNotNullWithMessage(listenerKey, "Invalid null listener key");
		synchronized (callbackListeners)
		{
			// Removing under the lock means a second removal of the same key finds nothing; an
			// unknown key sends no operation at all.
			final LocationCallbackTransport locationCallbackTransport = callbackListeners.remove(listenerKey);
			if (locationCallbackTransport != null)
			{
				locationCallbackTransport.release();
				serviceSupplier.getService().updateLocationRequest(LocationUpdateOperation.createRemoveCallback(locationCallbackTransport, callback));
			}
		}
	}

	public void requestLocationUpdates (final LocationRequestInternal request, final com.google.android.gms.common.api.internal.e_2<LocationCallbackBase> listenerHolder, final FusedLocationCallback callback) throws RemoteException
	{
		serviceSupplier.ensureConnected();
		// A holder whose key is already mapped reuses its transport, so repeated requests for one
		// key send the same binder.
		final LocationCallbackTransport iInterface = getCallbackTransport(listenerHolder);
		final LocationService2 service = serviceSupplier.getService();
		// A null completion callback is sent as a null binder.
		LocationUpdateOperation locationUpdateOperation = new LocationUpdateOperation(1, request, null, null, iInterface.asBinder(), (callback == null ? null : callback.asBinder()));
		service.updateLocationRequest(locationUpdateOperation);
	}

	public void setMockMode (final boolean mockMode) throws RemoteException
	{
		serviceSupplier.ensureConnected();
		serviceSupplier.getService().setMockMode(mockMode);
		// Set only after the service call returns, so a failed call leaves the old value.
		this.mockMode = mockMode;
	}

	public LocationCallbackTransport getCallbackTransport (final com.google.android.gms.common.api.internal.e_2<LocationCallbackBase> listenerHolder)
	{
		synchronized (callbackListeners)
		{
			// Looks up and stores by listenerHolder.if__2(); the put runs even when a transport
			// was found, which just rewrites the same pair.
			LocationCallbackTransport locationCallbackTransport = callbackListeners.get(listenerHolder.if__2());
			if (locationCallbackTransport == null) locationCallbackTransport = new LocationCallbackTransport(listenerHolder);
			callbackListeners.put(listenerHolder.if__2(), locationCallbackTransport);
			return locationCallbackTransport;
		}
	}

	public void removeAllLocationUpdates () throws RemoteException
	{
		synchronized (locationListeners)
		{
			for (final LocationListenerTransport locationListenerTransport : locationListeners.values())
			{
				// Each remove operation is sent with no completion callback.
				if (locationListenerTransport != null) serviceSupplier.getService().updateLocationRequest(LocationUpdateOperation.createRemoveListener(locationListenerTransport, null));
			}
			// If an update call throws, the exception leaves the method before clear, so this map
			// and the maps after it keep their entries.
			locationListeners.clear();
		}
		synchronized (callbackListeners)
		{
			for (final LocationCallbackTransport locationCallbackTransport : callbackListeners.values())
			{
				if (locationCallbackTransport != null) serviceSupplier.getService().updateLocationRequest(LocationUpdateOperation.createRemoveCallback(locationCallbackTransport, null));
			}
			callbackListeners.clear();
		}
		synchronized (intentListeners)
		{
			for (final PendingIntentTransport pendingIntentTransport : intentListeners.values())
			{
				// Pending-intent transports are removed through requestLocationUpdates with
				// request code 2, no request and no callback.
				if (pendingIntentTransport != null) serviceSupplier.getService().requestLocationUpdates(new LocationUpdateRequest(2, null, pendingIntentTransport.asBinder(), null));
			}
			intentListeners.clear();
		}
	}
}

/*
 * Base client for the remote location manager: supplies the service descriptor, start action and a
 * bundle holding the client name, and turns the bound IBinder into a LocationService2. It also
 * exposes a ServiceSupplier over itself, which LocationListenerManager uses to reconnect and fetch
 * the service before each call.
 */
package location.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class LocationClient extends com.google.android.gms.common.internal.d_2
{
	public final String 								clientName;
	/**
	 * Created in a field initializer, so subclass constructors can already use it;
	 * ClientServiceSupplier only stores the reference.
	 */
	public final ServiceSupplier<LocationService2> 	serviceSupplier = new ClientServiceSupplier(this);
	public static void reconnectService(final LocationClient locationClient) { locationClient.switch_(); }
	
	public LocationClient (Context context, Looper looper, com.google.android.gms.common.api.d_2.b_2 client, com.google.android.gms.common.api.d_2.c_2 connectionListener, String name, com.google.android.gms.common.internal.b_2 settings)
	{
		super(context, looper, 23, settings, client, connectionListener);
		clientName = name;
	}

	@Override
	public int else_ ()
	{
		return 11925000;
	}

	@Override
	public String new_ ()
	{
		return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
	}

	@Override
	public String native_ ()
	{
		return "com.google.android.location.internal.GoogleLocationManagerService.START";
	}

	@Override
	public IInterface try_ (IBinder binder)
	{
		if (binder == null) return null;
		// An in-process binder returns the implementation itself and needs no proxy; a remote one
		// is wrapped so calls become transactions.
		IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
		if (iInterface instanceof LocationService2)
		{
			return (LocationService2) iInterface;
		}
		return new LocationServiceProxy(binder);
	}

	@Override
	public Bundle package_ ()
	{
		Bundle bundle = new Bundle();
		bundle.putString("client_name", clientName);
		return bundle;
	}
}

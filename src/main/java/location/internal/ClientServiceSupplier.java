/*
 * Adapts a LocationClient to ServiceSupplier: ensureConnected goes through
 * LocationClient.reconnectService, and getService casts the client's continue_ result to
 * LocationService2.
 */
package location.internal;

import android.os.IInterface;

public final class ClientServiceSupplier implements ServiceSupplier
{
	public final LocationClient client;

	public ClientServiceSupplier (final LocationClient client)
	{
		this.client = client;
	}

	@Override
	public final void ensureConnected ()
	{
		LocationClient.reconnectService(client);
	}

	@Override
	public final IInterface getService ()
	{
		return (LocationService2) client.continue_();
	}
}

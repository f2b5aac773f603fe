package location.internal;

import android.os.IInterface;

/**
 * Hands out a client's connected service.
 */
public interface ServiceSupplier<T extends IInterface>
{
	/** Throws unless the client is connected. */
	void ensureConnected ();

	T getService ();
}

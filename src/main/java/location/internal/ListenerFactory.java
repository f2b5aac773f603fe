package location.internal;

import android.os.Looper;

public final class ListenerFactory
{
	private ListenerFactory ()
	{
	}

	/**
	 * The looper a listener is called on: the given one, else the calling thread's.
	 */
	public static Looper createListenerHolder (final Looper looper)
	{
		return looper != null ? looper : Looper.myLooper();
	}
}

package location.internal;

import android.os.IBinder;

/**
 * Uses the same descriptor as FusedLocationCallbackStub, so local lookups match.
 */
public final class FusedLocationCallbackProxy extends ServiceProxy implements FusedLocationCallback
{
	public FusedLocationCallbackProxy (final IBinder binder)
	{
		super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}
}

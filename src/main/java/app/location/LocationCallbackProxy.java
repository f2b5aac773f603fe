package app.location;

import android.os.IBinder;

import location.internal.ServiceProxy;

// Binder proxy for ILocationCallback.
public final class LocationCallbackProxy extends ServiceProxy implements LocationCallbackInterface {

    public LocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }
}

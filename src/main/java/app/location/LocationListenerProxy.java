package app.location;

import android.os.IBinder;

import location.internal.ServiceProxy;

// Binder proxy for ILocationListener.
public final class LocationListenerProxy extends ServiceProxy implements LocationListenerInterface {

    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}

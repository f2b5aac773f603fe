/*
 * Client-side binder proxy that binds a remote IBinder to the IDeviceOrientationListener
 * descriptor and declares no calls of its own.
 */
package app.location;

import android.os.IBinder;

import location.internal.ServiceProxy;

// Binder proxy for IDeviceOrientationListener.
public final class DeviceOrientationListenerProxy extends ServiceProxy implements DeviceOrientationListener {

    public DeviceOrientationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}

/*
 * Receiving side of IDeviceOrientationListener. asInterface returns a same-process implementation
 * when the binder has one, and otherwise wraps the binder in DeviceOrientationListenerProxy.
 * Incoming transactions are not dispatched here.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import location.internal.ServiceStub;

// Binder stub for IDeviceOrientationListener.
public class DeviceOrientationListenerStub extends ServiceStub implements DeviceOrientationListener {

    public static DeviceOrientationListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface finds an object only when the binder lives in this process; a null
        // result leads to the proxy branch.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        return (local instanceof DeviceOrientationListener) ? (DeviceOrientationListener) local
                : new DeviceOrientationListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Every incoming transaction code ends in NoSuchMethodError, because no method is
        // dispatched.
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}

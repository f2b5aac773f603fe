/*
 * Receiving side of ILocationListener. asInterface chooses a same-process object or a
 * LocationListenerProxy. The single transaction code is decoded into a Location and passed to
 * onLocationChanged, which subclasses implement.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.drawable.BinderParcels;
import location.internal.ServiceStub;

// Binder stub for ILocationListener.
public abstract class LocationListenerStub extends ServiceStub implements LocationListenerInterface {

    public static LocationListenerInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A null here means the binder is remote, so the proxy wraps it.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        return (local instanceof LocationListenerInterface) ? (LocationListenerInterface) local
                : new LocationListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Only code 1 is handled; every other code returns false.
        if (code != 1) {
            return false;
        }
        onLocationChanged(BinderParcels.readParcelable(in, Location.CREATOR));
        return true;
    }

    /**
     * Protected constructor, so only subclasses that supply onLocationChanged can be created.
     */
    protected LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }
}

/*
 * Receiving side of ILocationCallback. asInterface picks a same-process object or a proxy.
 * dispatchTransaction unpacks codes 1 and 2 into the abstract callbacks that subclasses implement.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import app.drawable.BinderParcels;
import location.internal.ServiceStub;

// Binder stub for ILocationCallback.
public abstract class LocationCallbackStub extends ServiceStub implements LocationCallbackInterface {

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    /**
     * Returns null for a null binder, so callers must check before using the result.
     */
    public static LocationCallbackInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local object that does not implement the interface also falls back to the proxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        return (local instanceof LocationCallbackInterface) ? (LocationCallbackInterface) local
                : new LocationCallbackProxy(binder);
    }

    // Transaction 1 delivers a LocationResult, 2 a LocationAvailability.
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            onLocationResult(BinderParcels.readParcelable(in, LocationResult.CREATOR));
            return true;
        }
        // Any code other than 1 or 2 returns false, leaving that transaction unhandled by this
        // method.
        if (code != 2) {
            return false;
        }
        onLocationAvailability(BinderParcels.readParcelable(in, LocationAvailability.CREATOR));
        return true;
    }
}

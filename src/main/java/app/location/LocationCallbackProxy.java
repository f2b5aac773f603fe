/*
 * Sends ILocationCallback calls across a binder. Each method gets a request parcel from
 * ServiceProxy, writes its one argument, and sends it with a transaction code the stub dispatches
 * on.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;

import app.drawable.BinderParcels;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import location.internal.ServiceProxy;

// Binder proxy for ILocationCallback.
public final class LocationCallbackProxy extends ServiceProxy implements LocationCallbackInterface {

    public LocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // The request parcel comes from the superclass, which presumably sets the interface
        // descriptor.
        Parcel data = createRequestParcel();
        BinderParcels.writeCertificate(data, locationResult);
        // Code 1 must match the stub's LocationResult branch; the reply parcel is recycled without
        // being read.
        transactForResult(1, data).recycle();
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        Parcel data = createRequestParcel();
        BinderParcels.writeCertificate(data, locationAvailability);
        // Code 2 is the availability branch in LocationCallbackStub.
        transactForResult(2, data).recycle();
    }
}

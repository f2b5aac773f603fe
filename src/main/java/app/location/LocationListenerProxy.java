/*
 * Proxy for ILocationListener that sends each location change to the remote binder as transaction
 * code 1.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import app.drawable.BinderParcels;
import location.internal.ServiceProxy;

// Binder proxy for ILocationListener.
public final class LocationListenerProxy extends ServiceProxy implements LocationListenerInterface {

    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public void onLocationChanged(Location location) {
        Parcel data = createRequestParcel();
        BinderParcels.writeCertificate(data, location);
        // Code 1 matches the only code LocationListenerStub accepts; the reply is recycled unread.
        transactForResult(1, data).recycle();
    }
}

/*
 * Abstract receiving stub for the map-ready event. For code 1 it reads the map binder from the
 * data parcel, turns it into a GoogleMapDelegate and calls onMapReady. It is one place where
 * GoogleMapProxy instances are created after getMapAsync on a map view or fragment.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.delegate.DelegateStub;

public abstract class OnMapReadyCallbackStub extends DelegateStub implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        } else {
            IBinder binder = data.readStrongBinder();
            GoogleMapDelegate googleMapDelegate;
            if (binder == null) {
                // A null binder reaches onMapReady as a null map, so implementations must handle
                // that.
                googleMapDelegate = null;
            } else {
                // Use the in-process implementation when there is one, otherwise wrap the remote binder
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                googleMapDelegate = local instanceof GoogleMapDelegate ? (GoogleMapDelegate) local : new GoogleMapProxy(binder);
            }

            this.onMapReady(googleMapDelegate);
            reply.writeNoException();
            return true;
        }
    }
}

/*
 * Client side of the map view interface on DelegateProxy: each call becomes one transaction under
 * a fixed code. getView and onSaveInstanceState read a reply, and the others send through
 * transactVoid. Its codes differ from MapFragmentProxy's for the same callbacks, so the two code
 * tables cannot be shared.
 */
package map.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.DelegateProxy;
import app.drawable.BinderParcels;
import app.wrapper.ObjectWrapper;

public final class MapViewProxy extends DelegateProxy implements MapViewDelegate {
    public MapViewProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, savedInstanceState);
        this.transactVoid(2, data);
    }

    @Override
    public final ObjectWrapper getView() throws RemoteException {
        Parcel data = this.newRequestParcel();
        // Code 8 takes no arguments and replies with one binder, which is wrapped as an
        // ObjectWrapper before the reply is recycled.
        Parcel reply = this.transactForReply(8, data);
        ObjectWrapper value = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final void onStart() throws RemoteException {
        // Codes are fixed by the remote interface, not by lifecycle order: start is 12, resume 3,
        // pause 4, stop 13.
        this.transactVoid(12, this.newRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        this.transactVoid(3, this.newRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        this.transactVoid(4, this.newRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        this.transactVoid(13, this.newRequestParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // Destroy is 5 and low memory 6 here, against 8 and 9 in the fragment proxy.
        this.transactVoid(5, this.newRequestParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, outState);
        // Same flag-then-bundle reply as the fragment proxy, but under code 7: a non-zero int
        // merges the returned state into outState, and zero leaves it unchanged.
        Parcel reply = this.transactForReply(7, data);
        if(reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }

        reply.recycle();
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        this.transactVoid(6, this.newRequestParcel());
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, callback);
        // Code 9 here, against 12 in the fragment proxy.
        this.transactVoid(9, data);
    }

}

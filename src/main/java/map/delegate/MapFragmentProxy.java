/*
 * Client side of the map fragment interface, built on DelegateProxy like GoogleMapProxy. Each
 * lifecycle call becomes one transaction with its own fixed code, with arguments written in the
 * order the remote side reads them. onCreateView and onSaveInstanceState read a reply; the rest
 * send through transactVoid and read nothing back.
 */
package map.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import maps.delegate.DelegateProxy;
import app.drawable.BinderParcels;
import app.wrapper.ObjectWrapper;

public final class MapFragmentProxy extends DelegateProxy implements MapFragmentDelegate {
    public MapFragmentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void onInflate(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, activity);
        // The order activity, options, state must match the remote reader, and both options and
        // state go through writeCertificate.
        BinderParcels.writeCertificate(data, options);
        BinderParcels.writeCertificate(data, savedInstanceState);
        this.transactVoid(2, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, savedInstanceState);
        this.transactVoid(3, data);
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, inflater);
        BinderParcels.writeObjectWrapper(data, container);
        BinderParcels.writeCertificate(data, savedInstanceState);
        // Inflater and container are written as wrappers, then the state. The reply is recycled
        // only after its binder is read.
        Parcel reply = this.transactForReply(4, data);
        // The returned view comes back as a binder wrapped through ObjectWrapper.Stub.asInterface.
        ObjectWrapper value = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // Destroy is code 8, destroyView 7, pause 6, lowMemory 9 and stop 16, and none of them
        // take arguments.
        this.transactVoid(8, this.newRequestParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, outState);
        // The reply starts with an int flag. Non-zero means a Bundle follows and is merged into
        // outState through readFromParcel; zero leaves outState as it was. For example, a reply of
        // 1 followed by a bundle updates the caller's outState in place, so outState must not be
        // null in that case.
        Parcel reply = this.transactForReply(10, data);
        if (reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }

        reply.recycle();
    }

    @Override
    public final void onPause() throws RemoteException {
        this.transactVoid(6, this.newRequestParcel());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        this.transactVoid(7, this.newRequestParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        this.transactVoid(9, this.newRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        // Codes do not follow lifecycle order (resume is 5 and start is 15); they are fixed by the
        // remote interface.
        this.transactVoid(5, this.newRequestParcel());
    }

    @Override
    public final void onStart() throws RemoteException {
        this.transactVoid(15, this.newRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        this.transactVoid(16, this.newRequestParcel());
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, callback);
        // Code 12 registers the ready callback. The map arrives later through
        // OnMapReadyCallbackStub, not in this call's result.
        this.transactVoid(12, data);
    }

}

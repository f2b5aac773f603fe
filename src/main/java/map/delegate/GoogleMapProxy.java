/*
 * Client side of the map binder interface: each GoogleMapDelegate call is packed into a fresh
 * request parcel from DelegateProxy and sent under a fixed transaction code. When a result is
 * expected, it is read back from the reply parcel. Arguments are written in the exact order the
 * remote side reads them, so changing the order or the code of a call makes it reach a different
 * remote method or misread its data. Returned binders become delegate objects, either in-process
 * implementations or new proxies. The class declares no fields of its own.
 */
package map.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import maps.delegate.CircleDelegate;
import maps.delegate.CircleDelegateStub;
import maps.delegate.DelegateProxy;
import maps.delegate.MarkerDelegate;
import maps.delegate.MarkerDelegateStub;
import app.drawable.BinderParcels;
import maps.delegate.PolygonDelegate;
import maps.delegate.PolygonDelegateStub;
import maps.delegate.PolylineDelegate;
import maps.delegate.PolylineDelegateStub;
import maps.CircleOptions;
import maps.MarkerOptions;
import maps.PolygonOptions;
import maps.PolylineOptions;
import app.wrapper.ObjectWrapper;

public final class GoogleMapProxy extends DelegateProxy implements GoogleMapDelegate {
    /**
     * The binder is the remote map object, and the descriptor names the interface the calls are
     * made against. It is the same string OnMapReadyCallbackStub checks with queryLocalInterface.
     */
    public GoogleMapProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel data = newRequestParcel();
        // Code 1 takes no arguments. The result is read before recycle, because a recycled parcel
        // goes back to the pool and must not be read again.
        Parcel reply = transactForReply(1, data);
        CameraPosition result = BinderParcels.readParcelable(reply, CameraPosition.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, cameraUpdate);
        // The codes do not follow declaration order (moveCamera is 4, setMapType 16,
        // setTrafficEnabled 18, clear 14). Each number is tied to its method, not to its position
        // in this class.
        this.transactVoid(4, data);
    }

    @Override
    public final void setMapType(int mapType) throws RemoteException {
        Parcel data = this.newRequestParcel();
        data.writeInt(mapType);
        this.transactVoid(16, data);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeBoolean(data, enabled);
        this.transactVoid(18, data);
    }

    @Override
    public final boolean setIndoorEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeBoolean(data, enabled);
        // The remote side reports a boolean result here, so this call reads a reply where the
        // other toggles use transactVoid.
        Parcel reply = this.transactForReply(20, data);
        boolean value = BinderParcels.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeBoolean(data, enabled);
        this.transactVoid(22, data);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        Parcel data = this.newRequestParcel();
        Parcel reply = this.transactForReply(26, data);
        IBinder binder = reply.readStrongBinder();
        ProjectionDelegate value;
        // A null binder in the reply is passed on as a null delegate rather than wrapped, so
        // callers must check the result.
        if (binder == null) {
            value = null;
        } else {
            // Use the in-process implementation when there is one, otherwise wrap the remote binder
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            value = local instanceof ProjectionDelegate ? (ProjectionDelegate) local : new ProjectionProxy(binder);
        }
        reply.recycle();
        return value;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel data = this.newRequestParcel();
        // Code 25 is the settings call and 26 the projection call. Swapping them would wrap a
        // binder of one interface in the other's proxy.
        Parcel reply = this.transactForReply(25, data);
        IBinder binder = reply.readStrongBinder();
        UiSettingsDelegate value;
        if (binder == null) {
            value = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            value = local instanceof UiSettingsDelegate ? (UiSettingsDelegate) local : new UiSettingsProxy(binder);
        }
        reply.recycle();
        return value;
    }

    @Override
    public final void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException {
        Parcel data = this.newRequestParcel();
        // Listeners are written with writeObjectWrapper, the same helper used for camera updates.
        // Implementations built on the matching stub classes in this package answer the callbacks
        // under code 1.
        BinderParcels.writeObjectWrapper(data, listener);
        this.transactVoid(27, data);
    }

    @Override
    public final void setOnMapClickListener(OnMapClickListener listener) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, listener);
        this.transactVoid(28, data);
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        Parcel data = this.newRequestParcel();
        // Option objects are written with BinderParcels.writeCertificate, the helper the fragment
        // and view proxies use for Bundles. The shape calls use codes 11, 9, 10 and 35.
        BinderParcels.writeCertificate(data, options);
        Parcel reply = this.transactForReply(11, data);
        // The new marker comes back as a binder that MarkerDelegateStub.asInterface turns into a
        // MarkerDelegate, and the reply is recycled only after that read.
        MarkerDelegate value = MarkerDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, options);
        Parcel reply = this.transactForReply(9, data);
        PolylineDelegate value = PolylineDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, options);
        Parcel reply = this.transactForReply(10, data);
        PolygonDelegate value = PolygonDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final CircleDelegate addCircle(CircleOptions options) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeCertificate(data, options);
        Parcel reply = this.transactForReply(35, data);
        CircleDelegate value = CircleDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final void clear() throws RemoteException {
        // clear writes no arguments; the request is whatever newRequestParcel starts with.
        this.transactVoid(14, this.newRequestParcel());
    }

    @Override
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, listener);
        this.transactVoid(30, data);
    }

    @Override
    public final void setMaxZoomPreference(float zoom) throws RemoteException {
        Parcel data = this.newRequestParcel();
        data.writeFloat(zoom);
        // Max zoom is code 93 and min zoom 92, the reverse of their order here. A float sent under
        // the wrong code would set the other limit.
        this.transactVoid(93, data);
    }

    @Override
    public final void setMinZoomPreference(float zoom) throws RemoteException {
        Parcel data = this.newRequestParcel();
        data.writeFloat(zoom);
        this.transactVoid(92, data);
    }

    @Override
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, listener);
        // The three camera-move listeners use codes 96, 97 and 99.
        this.transactVoid(96, data);
    }

    @Override
    public final void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, listener);
        this.transactVoid(97, data);
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeObjectWrapper(data, listener);
        this.transactVoid(99, data);
    }

}

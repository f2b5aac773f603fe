/*
 * Binder interface for one map instance: it reads and moves the camera, sets the map type and
 * layer toggles, sets zoom limits, registers listeners, and adds shapes and markers that come back
 * as their own delegates. GoogleMapProxy implements it by sending each call as a transaction to a
 * remote binder. OnMapReadyCallbackStub hands an instance of it to onMapReady.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import maps.delegate.CircleDelegate;
import maps.delegate.MarkerDelegate;
import maps.delegate.PolygonDelegate;
import maps.delegate.PolylineDelegate;
import maps.CircleOptions;
import maps.MarkerOptions;
import maps.PolygonOptions;
import maps.PolylineOptions;
import app.wrapper.ObjectWrapper;

public interface GoogleMapDelegate extends IInterface {
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Takes the wrapped update built by CameraUpdateFactoryDelegate, not a raw position.
     */
    void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * Unlike the other setters it returns a boolean, which GoogleMapProxy reads from the reply.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * GoogleMapProxy returns null here, and from getUiSettings, when the reply carries no binder.
     */
    ProjectionDelegate getProjection() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;

    CircleDelegate addCircle(CircleOptions options) throws RemoteException;

    void clear() throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setMaxZoomPreference(float zoom) throws RemoteException;

    void setMinZoomPreference(float zoom) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

    void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

}

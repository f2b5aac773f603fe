/*
 * Binder factory for map and street view delegates. The view variants take their options up front,
 * while the fragment variants take only a callback wrapper and receive options later through
 * onInflate on the fragment delegate. It also hands out the camera-update and bitmap-descriptor
 * factory delegates.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import maps.delegate.BitmapDescriptorFactoryDelegate;
import app.wrapper.ObjectWrapper;

public interface MapCreator extends IInterface {
    MapViewDelegate newMapViewDelegate(ObjectWrapper callback, GoogleMapOptions options) throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(ObjectWrapper callback) throws RemoteException;

    StreetViewPanoramaViewDelegate newStreetViewPanoramaViewDelegate(ObjectWrapper callback, StreetViewPanoramaOptions options) throws RemoteException;

    StreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(ObjectWrapper callback) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException;

    void initialize(ObjectWrapper callback, int value) throws RemoteException;
}

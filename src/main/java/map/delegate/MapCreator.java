package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import maps.delegate.BitmapDescriptorFactoryDelegate;
import wrapper.ScanCallback;

/**
 * Factory for the map and panorama delegates. Every call may cross a process boundary, so each
 * method can throw RemoteException and its results must be treated as remote objects.
 */
public interface MapCreator extends IInterface {
    MapViewDelegate newMapViewDelegate(ScanCallback callback, GoogleMapOptions options) throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(ScanCallback callback) throws RemoteException;

    StreetViewPanoramaViewDelegate newStreetViewPanoramaViewDelegate(ScanCallback callback, StreetViewPanoramaOptions options) throws RemoteException;

    StreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(ScanCallback callback) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException;

    /**
     * No range check is made on value at this level; it is handed on as given.
     */
    void initialize(ScanCallback callback, int value) throws RemoteException;
}

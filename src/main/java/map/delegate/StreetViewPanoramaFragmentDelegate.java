/*
 * Fragment-lifecycle interface for a street view panorama, shaped like the map fragment interface.
 * It has forwarded lifecycle calls, a view returned from onCreateView as an ObjectWrapper, and
 * options through onInflate. getStreetViewPanoramaAsync takes the place of getMapAsync.
 */
package map.delegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import app.wrapper.ObjectWrapper;

public interface StreetViewPanoramaFragmentDelegate extends IInterface {
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onInflate(ObjectWrapper activity, StreetViewPanoramaOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    /**
     * Takes an EventParcelCreator, where the map side takes an OnMapReadyCallback.
     */
    void getStreetViewPanoramaAsync(EventParcelCreator callback) throws RemoteException;
}

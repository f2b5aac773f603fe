/*
 * Fragment-lifecycle interface for a map: each fragment callback is forwarded as its own call. The
 * fragment's view comes back from onCreateView as an ObjectWrapper, and getMapAsync later delivers
 * a GoogleMapDelegate through OnMapReadyCallback.onMapReady.
 */
package map.delegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.wrapper.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    /**
     * Options for a fragment arrive here rather than through MapCreator.
     */
    void onInflate(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}

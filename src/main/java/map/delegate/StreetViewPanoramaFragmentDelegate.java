package map.delegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import wrapper.ScanCallback;

/**
 * Same lifecycle set as MapFragmentDelegate, but the async getter takes an EventParcelCreator
 * instead of an OnMapReadyCallback.
 */
public interface StreetViewPanoramaFragmentDelegate extends IInterface {
    ScanCallback onCreateView(ScanCallback inflater, ScanCallback container, Bundle savedInstanceState) throws RemoteException;

    void onInflate(ScanCallback activity, StreetViewPanoramaOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void getStreetViewPanoramaAsync(EventParcelCreator callback) throws RemoteException;
}

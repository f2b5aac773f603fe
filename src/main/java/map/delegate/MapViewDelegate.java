/*
 * Lifecycle interface for a map embedded as a view: the host forwards its own callbacks, takes the
 * view from getView and gets the map through getMapAsync. Unlike the fragment form, it has no
 * onInflate, onCreateView or onDestroyView.
 */
package map.delegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface MapViewDelegate extends IInterface
{
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    ObjectWrapper getView() throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}

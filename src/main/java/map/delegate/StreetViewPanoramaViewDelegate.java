/*
 * View-form counterpart of the street view fragment interface: the host forwards its lifecycle
 * callbacks, gets the view from getView and requests the panorama through
 * getStreetViewPanoramaAsync. There is no inflate or destroy-view step.
 */
package map.delegate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface StreetViewPanoramaViewDelegate extends IInterface {
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    ObjectWrapper getView() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void getStreetViewPanoramaAsync(EventParcelCreator callback) throws RemoteException;
}

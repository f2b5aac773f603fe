/*
 * Binder interface that builds camera updates, either a zoom level or a new target LatLng,
 * returned as ObjectWrapper values of the type GoogleMapDelegate.moveCamera takes.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.wrapper.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    ObjectWrapper zoomTo(float zoom) throws RemoteException;
    ObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
}

package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.ScanCallback;

/**
 * Each factory method returns a wrapped camera update that GoogleMapDelegate.moveCamera accepts.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    ScanCallback zoomTo(float zoom) throws RemoteException;
    ScanCallback newLatLng(LatLng latLng) throws RemoteException;
}

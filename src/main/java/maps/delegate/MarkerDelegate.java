/*
 * Binder interface for a remote marker: identity comparison, hash code, removal, reading and
 * setting its LatLng position, and attaching a tag passed as an ObjectWrapper.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.wrapper.ObjectWrapper;

public interface MarkerDelegate extends IInterface {
   boolean equalsMarker(MarkerDelegate delegate) throws RemoteException;

   LatLng getPosition() throws RemoteException;

   void setWrappedTag(ObjectWrapper wrappedTag) throws RemoteException;

   int remoteHashCode() throws RemoteException;

   void remove() throws RemoteException;

   void setPosition(LatLng latLng) throws RemoteException;
}

/*
 * Binder interface for a remote polyline: identity comparison, hash code, removal and setting
 * whether it is clickable.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolylineDelegate extends IInterface {
   boolean equalsPolyline(PolylineDelegate delegate) throws RemoteException;

   int remoteHashCode() throws RemoteException;

   void remove() throws RemoteException;

   void setClickable(boolean clickable) throws RemoteException;
}

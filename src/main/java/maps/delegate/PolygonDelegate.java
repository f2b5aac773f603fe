/*
 * Binder interface for a remote polygon: identity comparison, hash code, removal and setting
 * whether it is clickable.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolygonDelegate extends IInterface {
   boolean equalsPolygon(PolygonDelegate delegate) throws RemoteException;

   int remoteHashCode() throws RemoteException;

   void remove() throws RemoteException;

   void setClickable(boolean clickable) throws RemoteException;
}

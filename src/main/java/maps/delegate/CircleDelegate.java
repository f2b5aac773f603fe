/*
 * Binder interface for a remote circle: identity comparison, remote hash code and removal.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface CircleDelegate extends IInterface {
   boolean equalsCircle(CircleDelegate delegate) throws RemoteException;

   int remoteHashCode() throws RemoteException;

   void remove() throws RemoteException;
}

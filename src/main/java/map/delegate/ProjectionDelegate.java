/*
 * Binder interface that reports the map's visible region as a VisibleRegion.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import maps.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    VisibleRegion getVisibleRegion() throws RemoteException;
}

/*
 * Calls to the remote location manager; LocationServiceProxy implements each as one binder
 * transaction. getLastLocation declares no RemoteException, since the proxy rethrows its
 * transaction failures unchecked.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationService2 extends IInterface
{
	void setMockMode(boolean enable) throws RemoteException;

	Location getLastLocation(String packageName);

	void requestLocationUpdates(LocationUpdateRequest request) throws RemoteException;

	void updateLocationRequest(LocationUpdateOperation request) throws RemoteException;
}

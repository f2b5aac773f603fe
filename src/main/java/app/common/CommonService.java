package app.common;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the remote common service.
 */
public interface CommonService extends IInterface {

    /**
     * Calls the remote service, which posts a status code back to {@code callbacks}.
     *
     * @param callbacks A {@link StatusCallbacks} that receives the status code
     *
     * @throws RemoteException When the call to the remote service fails
     */
    void requestStatus(StatusCallbacks callbacks) throws RemoteException;
}

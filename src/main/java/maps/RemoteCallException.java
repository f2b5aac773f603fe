package maps;

import android.os.RemoteException;

/**
 * Unchecked carrier for a RemoteException from a map delegate.
 */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}

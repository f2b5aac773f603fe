package app.common;

import android.os.IInterface;

/**
 * Binder interface that receives the status code of a common service call.
 */
public interface StatusCallbacks extends IInterface {

    /**
     * Receives the status code; CommonCallbacksStub calls it for transaction 1.
     */
    void onResult(int code);
}

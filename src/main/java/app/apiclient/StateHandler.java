/*
 * Handles messages on the given looper for an o_2 manager. A what of 1 runs a ConnectionStateTask
 * against the manager, a what of 2 rethrows a RuntimeException, and any other id is logged as
 * unknown.
 */
package app.apiclient;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.google.android.gms.common.api.internal.o_2;

public final class StateHandler extends app.os.LooperHandler {
    public final o_2 manager;

    public StateHandler(o_2 manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ((ConnectionStateTask) message.obj).runIfActive(this.manager);
                return;
            case 2:
                // Rethrowing makes the exception surface on the looper's thread. message.obj must
                // hold a RuntimeException, or the cast itself throws.
                throw ((RuntimeException) message.obj);
            default:
                int what = message.what;
                Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(what).toString());
                return;
        }
    }
}

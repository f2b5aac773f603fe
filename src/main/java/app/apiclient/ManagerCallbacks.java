/*
 * Feeds a d0_2 manager's connection events back into it, under the lock from d0_2.else_ that is
 * released in finally. Connection and failure both hand a result to d0_2.while_ (SUCCESS, or the
 * given failure) before d0_2.native_ runs.
 */
package app.apiclient;

import android.os.Bundle;
import app.core.ConnectionResult;
import com.google.android.gms.common.api.internal.d0_2;

public final class ManagerCallbacks implements ClientCallbackListener {
    public ManagerCallbacks(d0_2 manager) {
        this.client = manager;
    }

    // The extra argument is ignored.
    public ManagerCallbacks(d0_2 manager, GuardedRunnable ignored) {
        this(manager);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        d0_2.else_(client).lock();
        try {
            d0_2.while_(client, ConnectionResult.SUCCESS);
            d0_2.native_(client);
        } finally {
            d0_2.else_(client).unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean fromService) {
        d0_2.else_(client).lock();
        try {
            // Unlike ClientCallbacks2, only d0_2.return_ decides here. If it is true, super_ is
            // set false and the cause goes to d0_2.catch_. If not, super_ is set true and the
            // cause goes to the object returned by d0_2.throws_.
            if (d0_2.return_(client)) {
                d0_2.super_(client, false);
                d0_2.catch_(client, cause, fromService);
                return;
            }
            d0_2.super_(client, true);
            d0_2.throws_(client).catch_(cause);
        } finally {
            d0_2.else_(client).unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        d0_2.else_(client).lock();
        try {
            d0_2.while_(client, result);
            d0_2.native_(client);
        } finally {
            d0_2.else_(client).unlock();
        }
    }

    public final d0_2 client;
}

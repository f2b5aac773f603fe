/*
 * Forwards a d0_2 client's connection events into that client's static helpers, each run under the
 * lock returned by d0_2.else_ and released in finally, even if a helper throws. On connect, the
 * hint bundle goes to d0_2.class_ and SUCCESS goes to d0_2.goto_ before d0_2.native_ runs. On
 * failure, the given result goes to d0_2.goto_ before the same call.
 */
package app.apiclient;

import android.os.Bundle;
import app.core.ConnectionResult;
import com.google.android.gms.common.api.internal.d0_2;

public final class ClientCallbacks2 implements ClientCallbackListener {
    public ClientCallbacks2(d0_2 client) {
        this.client = client;
    }

    // The extra argument is ignored.
    public ClientCallbacks2(d0_2 client, GuardedRunnable ignored) {
        this(client);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        d0_2.else_(client).lock();
        try {
            d0_2.class_(client, connectionHint);
            d0_2.goto_(client, ConnectionResult.SUCCESS);
            d0_2.native_(client);
        } finally {
            d0_2.else_(client).unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean fromService) {
        d0_2.else_(client).lock();
        try {
            // The null test comes before isSuccess, so isSuccess is never called on null. If
            // return_ is true, or the static_ result is missing or unsuccessful, super_ is set
            // false and the cause goes to d0_2.catch_. Otherwise super_ is set true and the cause
            // goes to the object from d0_2.switch_.
            if (d0_2.return_(client) || d0_2.static_(client) == null || !d0_2.static_(client).isSuccess()) {
                d0_2.super_(client, false);
                d0_2.catch_(client, cause, fromService);
                return;
            }
            d0_2.super_(client, true);
            d0_2.switch_(client).catch_(cause);
            return;
        } finally {
            d0_2.else_(client).unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        d0_2.else_(client).lock();
        try {
            d0_2.goto_(client, result);
            d0_2.native_(client);
        } finally {
            d0_2.else_(client).unlock();
        }
    }

    public final d0_2 client;
}

/*
 * Reports the binding result of one api to an API client held by a weak reference. It first checks
 * that it is running on the looper from i_2.throws_(client).final_.final_(). Then, under the
 * client's lock, it passes a failed result to i_2.new_ and may call i_2.interface_.
 */
package app.apiclient;

import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.i_2;

import java.lang.ref.WeakReference;

import app.core.ConnectionResult;
import account.service.Preconditions;

/**
 * Reports the result of binding to the service of one API to the connecting API client.
 */
public final class ServiceBindingCallback implements com.google.android.gms.common.internal.a_2.c_2 {

    /**
     * A weak reference, so this callback does not keep the client alive. Once the reference is
     * cleared, do__2 returns without doing anything.
     */
    public final WeakReference<i_2> clientRef;
    public final a_2<?> api;
    public final boolean retry;

    public ServiceBindingCallback(i_2 client, a_2<?> api, boolean retry) {
        this.clientRef = new WeakReference<>(client);
        this.api = api;
        this.retry = retry;
    }

    /**
     * Static accessor for the retry flag given at construction.
     */
    public static boolean isRetry(ServiceBindingCallback callback) {
        return callback.retry;
    }

    @Override
    public final void do__2(ConnectionResult connectionResult) {
        i_2 client = clientRef.get();
        if (client == null) {
            return;
        }

        // Must run on the API client's handler thread.
        Preconditions.checkStateWithMessage(Looper.myLooper() == i_2.throws_(client).final_.final_(),
                "onReportServiceBinding must be called on the GoogleApiClient handler thread");

        i_2.public_(client).lock();
        try {
            // Nothing happens unless i_2.case_(client, 0) holds. Inside that check, a failure is
            // passed on with api and retry. i_2.interface_ runs whenever i_2.protected_ holds,
            // after success as well as failure.
            if (i_2.case_(client, 0)) {
                if (!connectionResult.isSuccess()) {
                    i_2.new_(client, connectionResult, api, retry);
                }
                if (i_2.protected_(client)) {
                    i_2.interface_(client);
                }
            }
        } finally {
            i_2.public_(client).unlock();
        }
    }
}

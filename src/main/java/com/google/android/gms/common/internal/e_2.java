/*
 * Holds lists of connection callbacks and failure listeners and passes each client event to them.
 * Every loop runs over a copy, so a listener added or removed during a call does not break the
 * iteration.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.d_2;

import java.util.ArrayList;
import java.util.List;

import app.core.ConnectionResult;

/**
 * GmsClientEventManager: tells a GoogleApiClient's registered callbacks and failure listeners
 * about its connection.
 */
public final class e_2 {

    /** What the manager asks the client. */
    public interface a_2 {
        boolean isConnected();

        /** The connection hint. */
        Bundle public_();
    }

    public final a_2 status;
    public final List<d_2.b_2> callbacks = new ArrayList<>();
    public final List<d_2.c_2> failedListeners = new ArrayList<>();

    public e_2(a_2 status) {
        this.status = status;
    }

    public final void onConnectionSuccess(Bundle connectionHint) {
        for (d_2.b_2 callback : new ArrayList<>(callbacks)) {
            // Checked before each callback, so if one callback disconnects the client, the
            // remaining callbacks are not told.
            if (!status.isConnected()) {
                return;
            }
            // Uses the given hint, or else the client's own hint from public_().
            callback.while_(connectionHint != null ? connectionHint : status.public_());
        }
    }

    public final void onUnintentionalDisconnection(int cause) {
        // Unlike onConnectionSuccess, there is no connected check here, so every callback is told
        // of the suspension.
        for (d_2.b_2 callback : new ArrayList<>(callbacks)) {
            callback.catch_(cause);
        }
    }

    public final void onConnectionFailure(ConnectionResult result) {
        for (d_2.c_2 listener : new ArrayList<>(failedListeners)) {
            listener.switch_(result);
        }
    }
}

/*
 * Connection state for a disconnected client. connect delegates to the client's goto_, disconnect
 * returns true at once, and connection events are ignored. Enqueueing a task throws
 * IllegalStateException, so callers must connect first. disconnectAll disconnects every entry in
 * the client's case_ map and then replaces final_.while_ with an empty set.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.o_2;

import app.core.ConnectionResult;
import app.gms.result.Result;

import java.util.Collections;

public final class DisconnectedState implements ConnectionState {
    public final o_2 client;

    public DisconnectedState(o_2 client) {
        this.client = client;
    }

    @Override
    public final void connect() {
        client.goto_();
    }

    @Override
    public final boolean disconnect() {
        return true;
    }

    @Override
    public final void onApiConnectionFailed(ConnectionResult connectionResult, a_2<?> api, boolean signingIn) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final <A extends a_2.b_2, T extends b_2<? extends Result, A>> T enqueueTask(T apiTask) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void disconnectAll() {
        for (a_2.f_2 connection : client.case_.values()) {
            connection.disconnect();
        }

        client.final_.while_ = Collections.emptySet();
    }
}

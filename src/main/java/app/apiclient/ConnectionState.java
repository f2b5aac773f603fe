package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.b_2;

import app.core.ConnectionResult;
import app.gms.result.Result;

/**
 * A state of the API client's connection state machine. Each implementation handles
 * these events in the way its state requires.
 */
public interface ConnectionState {
    /**
     * Each state decides what these events mean.
     */
    void connect();
    boolean disconnect();
    void onApiConnectionFailed(ConnectionResult result, a_2<?> client, boolean clearSessions);
    void onConnectionSuspended(int cause);
    void onConnected(Bundle bundle);
    <A extends a_2.b_2, T extends b_2<? extends Result, A>> T enqueueTask(T task);
    void disconnectAll();
}

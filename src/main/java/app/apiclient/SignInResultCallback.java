package app.apiclient;

import com.google.android.gms.auth.api.signin.internal.a_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.internal.m_2;

import app.gms.result.Result;
import result.ResultListener;

public final class SignInResultCallback implements ResultListener {

    public final boolean disconnectAfter;
    public final d_2 apiClient;
    public final m_2 client;
    public final StatusPendingResult callback;

    public SignInResultCallback(m_2 client, StatusPendingResult callback, boolean disconnect, d_2 googleApiClient) {
        this.client = client;
        this.callback = callback;
        this.disconnectAfter = disconnect;
        this.apiClient = googleApiClient;
    }

    @Override
    public final void onResult(Result result) {
        // The result must be a Status; any other Result type throws ClassCastException.
        Status status = (Status) result;
        a_2.if__2(m_2.volatile_(client)).class_();
        if (status.isSuccess() && client.super_()) {
            client.import_();
        }
        // The pending result is completed before the optional disconnect below.
        callback.setResult(status);

        // The client is disconnected only when the constructor asked for it, after completion.
        if (disconnectAfter) {
            apiClient.goto_();
        }
    }
}

/*
 * A BaseGmsClient that keeps the client settings and passes the base class's connection hooks on
 * to a callbacks object and a failure listener. Each hook checks for null, so either one may be
 * omitted.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import app.core.ConnectionResult;

/**
 * GmsClient: a BaseGmsClient that an API builds for a GoogleApiClient. It tells the given
 * connection callbacks and failure listener how the connection goes.
 */
public abstract class d_2<T extends IInterface> extends a_2<T> implements com.google.android.gms.common.api.a_2.f_2 {

    public final b_2 settings;
    public final com.google.android.gms.common.api.d_2.b_2 callbacks;
    public final com.google.android.gms.common.api.d_2.c_2 failedListener;

    public d_2(Context context, Looper looper, int serviceId, b_2 settings,
               com.google.android.gms.common.api.d_2.b_2 callbacks, com.google.android.gms.common.api.d_2.c_2 failedListener) {
        super(context, looper, serviceId);
        this.settings = settings;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Reached from onServiceAnswered only after it has set state 4 with the service.
        if (callbacks != null) {
            callbacks.while_(connectionHint);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Called after the broker connection drops, once the broker is cleared and the state is
        // back to 1. The cause there is 1.
        if (callbacks != null) {
            callbacks.catch_(cause);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Called after disconnect(), with the broker's status code, or 8 when the status was 0 but
        // no interface came back.
        if (failedListener != null) {
            failedListener.switch_(result);
        }
    }
}

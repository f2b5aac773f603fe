package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;

/**
 * UnregisterListenerMethod: removes the listener with the key from a connected client.
 */
public abstract class h_2<A extends com.google.android.gms.common.api.a_2.b_2, L> {

    public final e_2.a_2<L> key;

    public h_2(e_2.a_2<L> key) {
        this.key = key;
    }

    public final e_2.a_2<L> do__2() {
        return key;
    }

    public abstract void if__2(A client, TaskCompletionSource<Boolean> source) throws RemoteException;
}

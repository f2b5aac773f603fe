/*
 * Base for registering the listener in holder with a connected client; subclasses implement new_,
 * which receives that client and a completion source for the outcome.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;

/**
 * RegisterListenerMethod: registers the held listener with a connected client.
 */
public abstract class g_2<A extends com.google.android.gms.common.api.a_2.b_2, L> {

    public final e_2<L> holder;

    public g_2(e_2<L> holder) {
        this.holder = holder;
    }

    public abstract void new_(A client, TaskCompletionSource<Void> source) throws RemoteException;
}

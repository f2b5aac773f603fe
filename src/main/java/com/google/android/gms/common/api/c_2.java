package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.api.internal.h_2;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import app.apiclient.ApiKey;
import app.apiclient.ApiTask;
import app.apiclient.RegistrationPair;
import app.apiclient.StatusExceptionFactory;
import app.core.ConnectionResult;
import app.gms.result.Result;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

/**
 * GoogleApi: runs calls of one API without a GoogleApiClient. The client of the API is built and
 * connected on the first call; calls wait until it is connected and fail with the connection's
 * error when it can't connect. Registered listeners are kept by key so they can be removed.
 */
public class c_2<O> implements d_2.b_2, d_2.c_2 {

    /** A call that waits for the client. */
    public interface Call {
        void run(a_2.f_2 client) throws RemoteException;

        void fail(Status status);
    }

    public final Context context;
    public final a_2<O> api;
    public final O options;
    public final ApiKey<?> key;
    public final Looper looper;
    public final Handler handler;
    public final StatusExceptionFactory exceptionFactory;
    public final Queue<Call> waiting = new ArrayDeque<>();
    public final Map<e_2.a_2<?>, RegistrationPair> listeners = new HashMap<>();
    public a_2.f_2 client;

    public c_2(Context context, a_2<O> api, O options, StatusExceptionFactory exceptionFactory) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.key = ApiKey.forApiAndOptions((a_2) api, (a_2.d_2) options);
        this.looper = context.getMainLooper();
        this.handler = new Handler(looper);
        this.exceptionFactory = exceptionFactory;
    }

    public final ApiKey<?> import_() {
        return key;
    }

    public final Looper const_() {
        return looper;
    }

    public final Context catch_() {
        return context;
    }

    /** Runs an API call whose result is a task. */
    public final <A extends a_2.b_2, T> Task<T> try_(ApiTask<A, T> task) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        run(client -> task.execute((A) client, source), source);
        return source.getTask();
    }

    /** Registers a listener; the unregister method is kept for else_. */
    public final <A extends a_2.b_2, L> Task<Void> case_(g_2<A, L> register, h_2<A, L> unregister) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        listeners.put(register.holder.if__2(), new RegistrationPair((g_2) register, (h_2) unregister));
        run(client -> register.new_((A) client, source), source);
        return source.getTask();
    }

    /** Removes the listener with the key; false when it was not registered. */
    public final Task<Boolean> else_(e_2.a_2<?> listenerKey) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        RegistrationPair pair = listeners.remove(listenerKey);
        if (pair == null) {
            source.setResult(false);
        } else {
            run(client -> pair.unregisterMethod.if__2(client, source), source);
        }
        return source.getTask();
    }

    /** Runs an API call whose result is a pending result. */
    public final <A extends a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T goto_(T task) {
        run(new Call() {
            @Override
            public void run(a_2.f_2 connected) throws RemoteException {
                task.switch_((A) connected);
            }

            @Override
            public void fail(Status status) {
                task.default_(status);
            }
        });
        return task;
    }

    public final void run(TaskCall call, TaskCompletionSource<?> source) {
        run(new Call() {
            @Override
            public void run(a_2.f_2 connected) throws RemoteException {
                call.run(connected);
            }

            @Override
            public void fail(Status status) {
                source.setException(exceptionFactory.createException(status));
            }
        });
    }

    /** Runs the call on the looper once the client is connected. */
    public final void run(Call call) {
        if (Looper.myLooper() != looper) {
            handler.post(() -> run(call));
            return;
        }
        if (client != null && client.isConnected()) {
            runNow(call);
            return;
        }
        waiting.add(call);
        if (client == null) {
            com.google.android.gms.common.internal.b_2 settings =
                    new com.google.android.gms.common.internal.b_2(null, null, Collections.emptySet(), null);
            client = api.for_().for_(context, looper, settings, options, this, this);
            client.connect(result -> {
                if (result.isSuccess()) {
                    client.final_(null, Collections.emptySet());
                } else {
                    switch_(result);
                }
            });
        }
    }

    public final void runNow(Call call) {
        try {
            call.run(client);
        } catch (RemoteException e) {
            call.fail(new Status(8, e.getLocalizedMessage()));
        }
    }

    /** Connected: runs the waiting calls. */
    @Override
    public final void while_(Bundle connectionHint) {
        while (!waiting.isEmpty()) {
            runNow(waiting.remove());
        }
    }

    @Override
    public final void catch_(int cause) {
    }

    /** The client can't connect: the waiting calls fail with its error, and the next call tries again. */
    @Override
    public final void switch_(ConnectionResult result) {
        client = null;
        Status status = new Status(result.getErrorCode(), "API: " + api.if__2() + " is not available on this device.");
        while (!waiting.isEmpty()) {
            waiting.remove().fail(status);
        }
    }

    /** A call that completes a task. */
    public interface TaskCall {
        void run(a_2.f_2 client) throws RemoteException;
    }
}

package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.apiclient.ClientCallbackListener;
import app.apiclient.ConnectionState;
import app.apiclient.ConnectionState2;
import app.apiclient.ConnectionStateTask;
import app.apiclient.DisconnectedState;
import app.apiclient.ResultCallback2;
import app.apiclient.StateHandler;
import app.core.ConnectionResult;

/**
 * GoogleApiClientStateHolder: the connection state of a GoogleApiClient (disconnected,
 * connecting, connected) and the moves between them. Each state starts through disconnectAll()
 * when it is entered. The clients' callbacks arrive here and go to the current state.
 */
public final class o_2 implements ResultCallback2 {

    public final Lock lock = new ReentrantLock();
    public final Condition changed = lock.newCondition();
    public final Context context;
    public final m_2 final_;
    /** Where the state tells the client about connection and suspension. */
    public final ClientCallbackListener super_;
    public final com.google.android.gms.common.internal.b_2 settings;
    public final Set<a_2<?>> apis;
    public final Map<a_2.c_2<?>, a_2.f_2> case_;
    /** Failures of single APIs. */
    public final Map<a_2.c_2<?>, ConnectionResult> else_ = new HashMap<>();
    public final StateHandler handler;
    public volatile ConnectionState state;
    public ConnectionResult lastResult;

    public o_2(Context context, m_2 client, ClientCallbackListener events, Looper looper, com.google.android.gms.common.internal.b_2 settings,
               Set<a_2<?>> apis, Map<a_2.c_2<?>, a_2.f_2> clients) {
        this.context = context;
        this.final_ = client;
        this.super_ = events;
        this.settings = settings;
        this.apis = apis;
        this.case_ = clients;
        this.handler = new StateHandler(this, looper);
        this.state = new DisconnectedState(this);
    }

    public static Lock case_(o_2 holder) {
        return holder.lock;
    }

    public static ConnectionState this_(o_2 holder) {
        return holder.state;
    }

    public final void enter(ConnectionState next) {
        state = next;
        next.disconnectAll();
        changed.signalAll();
    }

    /** Starts connecting. */
    public final void goto_() {
        lock.lock();
        try {
            enter(new i_2(this));
        } finally {
            lock.unlock();
        }
    }

    /** Connected. */
    public final void connected() {
        lock.lock();
        try {
            enter(new ConnectionState2(this));
        } finally {
            lock.unlock();
        }
    }

    /** Disconnected, with the failure if there was one. */
    public final void const_(ConnectionResult result) {
        lock.lock();
        try {
            lastResult = result;
            enter(new DisconnectedState(this));
        } finally {
            lock.unlock();
        }
    }

    /** Runs the task on the client's looper if the state is still the one it was made for. */
    public final void else_(ConnectionStateTask task) {
        handler.sendMessage(handler.obtainMessage(1, task));
    }

    /** Throws the exception on the client's looper. */
    public final void break_(RuntimeException e) {
        handler.sendMessage(handler.obtainMessage(2, e));
    }

    public final void connect() {
        state.connect();
    }

    public final void disconnect() {
        if (state.disconnect()) {
            else_.clear();
        }
    }

    @Override
    public final void while_(Bundle connectionHint) {
        lock.lock();
        try {
            state.onConnected(connectionHint);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void catch_(int cause) {
        lock.lock();
        try {
            state.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onResult(ConnectionResult result, a_2<?> api, boolean optional) {
        lock.lock();
        try {
            state.onApiConnectionFailed(result, api, optional);
        } finally {
            lock.unlock();
        }
    }
}

package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.apiclient.ClientCallbacks;
import app.apiclient.ClientCallbacks2;
import app.apiclient.ConnectionState2;
import app.apiclient.ManagerCallbacks;
import app.core.ConnectionResult;

/**
 * A GoogleApiClient's connection split in two groups of APIs, each run by its own state holder.
 * The client connects, disconnects and reports connected through both. It hears once both groups
 * have answered: connected with the first group's hint when both connected, else the failure. A suspension of one connected group suspends the other, and
 * the client hears of it once.
 */
public final class d0_2 {

    public final Lock lock = new ReentrantLock();
    public final m_2 client;
    /** The group reporting through ClientCallbacks2. */
    public final o_2 first;
    /** The group reporting through ManagerCallbacks. */
    public final o_2 second;
    public Bundle hint;
    public ConnectionResult firstResult;
    public ConnectionResult secondResult;
    /** Whether a suspension of one group is being passed to the other. */
    public boolean suspending;

    public d0_2(Context context, m_2 client, Looper looper, com.google.android.gms.common.internal.b_2 settings,
                Set<a_2<?>> firstApis, Set<a_2<?>> secondApis) {
        this.client = client;
        this.first = group(context, client, new ClientCallbacks2(this), looper, settings, firstApis);
        this.second = group(context, client, new ManagerCallbacks(this), looper, settings, secondApis);
        client.groups = this;
    }

    private static o_2 group(Context context, m_2 client, app.apiclient.ClientCallbackListener events, Looper looper,
                             com.google.android.gms.common.internal.b_2 settings, Set<a_2<?>> apis) {
        Map<a_2.c_2<?>, a_2.f_2> clients = new HashMap<>();
        List<ClientCallbacks> callbacks = new ArrayList<>();
        for (a_2 api : apis) {
            ClientCallbacks apiCallbacks = new ClientCallbacks(api, false);
            callbacks.add(apiCallbacks);
            clients.put(api.do__2(), api.for_().for_(context, looper, settings, null, apiCallbacks, apiCallbacks));
        }
        o_2 holder = new o_2(context, client, events, looper, settings, apis, clients);
        for (ClientCallbacks apiCallbacks : callbacks) {
            apiCallbacks.attach(holder);
        }
        return holder;
    }

    /** Connects both groups; each answers anew. */
    public final void connect() {
        lock.lock();
        try {
            firstResult = null;
            secondResult = null;
            hint = null;
            first.connect();
            second.connect();
        } finally {
            lock.unlock();
        }
    }

    public final void disconnect() {
        first.disconnect();
        second.disconnect();
    }

    /** Connected when both groups are. */
    public final boolean isConnected() {
        return o_2.this_(first) instanceof ConnectionState2 && o_2.this_(second) instanceof ConnectionState2;
    }

    public static Lock else_(d0_2 composite) {
        return composite.lock;
    }

    /** The first group's connection hint. */
    public static void class_(d0_2 composite, Bundle connectionHint) {
        composite.hint = connectionHint;
    }

    public static void goto_(d0_2 composite, ConnectionResult result) {
        composite.firstResult = result;
    }

    public static void while_(d0_2 composite, ConnectionResult result) {
        composite.secondResult = result;
    }

    public static ConnectionResult static_(d0_2 composite) {
        return composite.secondResult;
    }

    public static boolean return_(d0_2 composite) {
        return composite.suspending;
    }

    public static void super_(d0_2 composite, boolean suspending) {
        composite.suspending = suspending;
    }

    public static o_2 switch_(d0_2 composite) {
        return composite.second;
    }

    public static o_2 throws_(d0_2 composite) {
        return composite.first;
    }

    /** Tells the client of a suspension. */
    public static void catch_(d0_2 composite, int cause, boolean fromService) {
        composite.client.onConnectionSuspended(cause, fromService);
    }

    /** Once both groups answered: connected when both connected, else the failure, and both groups disconnect. */
    public static void native_(d0_2 composite) {
        ConnectionResult first = composite.firstResult;
        ConnectionResult second = composite.secondResult;
        if (first == null || second == null) {
            return;
        }
        if (first.isSuccess() && second.isSuccess()) {
            composite.client.onConnected(composite.hint);
            return;
        }
        composite.disconnect();
        composite.client.onConnectionFailed(first.isSuccess() ? second : first);
    }
}

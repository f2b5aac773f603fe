/*
 * Keeps the app's wish for a connection in resuming and connects either through the two groups of
 * d0_2, when groups is set, or through the single state holder. Calls go through break_ to the
 * current state's enqueueTask; while connecting they wait in queued, and onConnected resubmits
 * them before telling the registered callbacks. Suspension, failure and disconnect read or clear
 * resuming, which decides whether a later reconnect happens. Locking uses the state holder's lock.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.e_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import account.service.Preconditions;
import app.apiclient.ClientCallbackListener;
import app.apiclient.ClientHandler;
import app.apiclient.ConnectionState2;
import app.apiclient.ConnectionForwarder;
import app.apiclient.ConnectionStatusProvider;
import app.apiclient.PendingResultsManager;
import app.apiclient.SignInResultCallback;
import app.apiclient.StatusPendingResult;
import app.common.CommonApi;
import app.core.ConnectionResult;
import app.gms.result.PendingResult;
import app.gms.result.Result;

/**
 * GoogleApiClientImpl: holds the clients of the APIs, runs their connection through the state
 * holder and tells the registered callbacks how it goes. Calls made while connecting wait in a
 * queue and run once connected.
 */
public final class m_2 extends d_2 implements ClientCallbackListener {

    public final Context context;
    public final Looper looper;
    public final e_2 events;
    public final Map<com.google.android.gms.common.api.a_2.c_2<?>, com.google.android.gms.common.api.a_2.f_2> throw_;
    public final PendingResultsManager default_;
    public Set<Scope> while_ = new HashSet<>();
    /**
     * Only its emptiness is read, by abstract_.
     */
    public final Set<x_2> throws_ = new HashSet<>();
    /**
     * Calls taken while connecting; drained by onConnected, cancelled by goto_.
     */
    public final Queue<com.google.android.gms.common.api.internal.b_2<?, ?>> queued = new ArrayDeque<>();
    public final o_2 state;
    public final ClientHandler handler;
    /** Whether the app wants the client connected. */
    public boolean resuming;
    /** The two groups the connection runs in when it is split (set by d0_2), else null. */
    public d0_2 groups;

    public m_2(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings, Set<com.google.android.gms.common.api.a_2<?>> apis,
               Map<com.google.android.gms.common.api.a_2.c_2<?>, com.google.android.gms.common.api.a_2.f_2> clients, List<d_2.b_2> callbacks, List<d_2.c_2> failedListeners) {
        // Registered callbacks and failure listeners are copied into events; the state holder
        // receives this object twice, as its client and as its event listener.
        this.context = context;
        this.looper = looper;
        this.throw_ = clients;
        this.default_ = new PendingResultsManager(clients);
        this.events = new e_2(new ConnectionStatusProvider(this));
        events.callbacks.addAll(callbacks);
        events.failedListeners.addAll(failedListeners);
        this.handler = new ClientHandler(this, looper);
        this.state = new o_2(context, this, this, looper, settings, apis, clients);
    }

    /** Resumes connecting after a lost connection when the app still wants it. */
    public static void strictfp_(m_2 client) {
        // Reconnects through default_, so nothing happens unless resuming is still true.
        default_(client);
    }

    /** Connects again when the app still wants it. */
    public static void default_(m_2 client) {
        // Checked under the holder's lock so a disconnect cannot clear resuming between the check
        // and the connect.
        o_2.case_(client.state).lock();
        try {
            if (client.resuming) {
                client.startConnecting();
            }
        } finally {
            o_2.case_(client.state).unlock();
        }
    }

    public static Context volatile_(m_2 client) {
        return client.context;
    }

    @Override
    public final void case_() {
        o_2.case_(state).lock();
        try {
            // resuming is set first so that a later suspension or default_ knows the app wants the
            // connection.
            resuming = true;
            startConnecting();
        } finally {
            o_2.case_(state).unlock();
        }
    }

    public final void startConnecting() {
        if (groups != null) {
            groups.connect();
        } else {
            state.connect();
        }
    }

    @Override
    public final void goto_() {
        o_2.case_(state).lock();
        try {
            // resuming goes false before anything else so callbacks raised while tearing down do
            // not reconnect; queued calls are cancelled, pending results processed, the holder and
            // any groups disconnected, and a message 2 posted by onConnectionSuspended removed.
            resuming = false;
            while (!queued.isEmpty()) {
                queued.remove().cancel();
            }
            default_.processPendingResults();
            state.disconnect();
            if (groups != null) {
                groups.disconnect();
            }
            handler.removeMessages(2);
        } finally {
            o_2.case_(state).unlock();
        }
    }

    @Override
    public final ConnectionResult new_() {
        // Must run off the main thread since it blocks until the connection settles.
        Preconditions.checkStateWithMessage(Looper.myLooper() != Looper.getMainLooper(), "blockingConnect must not be called on the UI thread");
        o_2.case_(state).lock();
        try {
            resuming = true;
            state.connect();
            // Waits until the holder is disconnected or the client connected; each wait lasts at
            // most 30 seconds, and one expiry returns ConnectionResult(14).
            while (!(o_2.this_(state) instanceof app.apiclient.DisconnectedState) && !super_()) {
                if (!state.changed.await(30, TimeUnit.SECONDS)) {
                    return new ConnectionResult(14);
                }
            }
            // Connected gives 0; otherwise the holder's lastResult, or 13 when none is kept.
            return super_() ? new ConnectionResult(0) : state.lastResult != null ? state.lastResult : new ConnectionResult(13);
        } catch (InterruptedException e) {
            // The interrupt flag is restored before returning 15.
            Thread.currentThread().interrupt();
            return new ConnectionResult(15);
        } finally {
            o_2.case_(state).unlock();
        }
    }

    /**
     * clearDefaultAccountAndReconnect: signs out at the common service, through this client when it
     * holds the common API, else through a client made for it that is dropped afterwards.
     */
    @Override
    public final PendingResult<Status> try_() {
        Preconditions.checkStateWithMessage(super_(), "GoogleApiClient is not connected yet.");
        StatusPendingResult result = new StatusPendingResult(this);
        // When the common API is one of this client's APIs, the sign-out goes through this client
        // directly.
        if (throw_.containsKey(CommonApi.CLIENT_KEY)) {
            extends_(this, this, result, false);
        } else {
            // Otherwise a client with only the common API is built; the reference is filled after
            // building so that ConnectionForwarder, created first, can reach it, and a connection
            // failure ends result with Status(8).
            AtomicReference<d_2> common = new AtomicReference<>();
            common.set(new d_2.a_2(context).do__2(CommonApi.API).new_(new ConnectionForwarder(this, common, result))
                    .for_(failure -> result.setResult(new Status(8))).try_());
            common.get().case_();
        }
        return result;
    }

    /** Signs out through apiClient; SignInResultCallback then clears the stored account and ends result. */
    public static void extends_(m_2 client, d_2 apiClient, StatusPendingResult result, boolean disconnect) {
        CommonApi.OPERATION.signOut(apiClient).setResultCallback(new SignInResultCallback(client, result, disconnect, apiClient));
    }

    @Override
    public final boolean super_() {
        return groups != null ? groups.isConnected() : o_2.this_(state) instanceof ConnectionState2;
    }

    @Override
    public final void import_() {
        // Disconnect then connect, so resuming ends true and calls queued before are cancelled.
        goto_();
        case_();
    }

    @Override
    public final void this_(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Dumps only the state's simple class name.
        writer.append(prefix).append("mState=").append(o_2.this_(state).getClass().getSimpleName()).println();
    }

    @Override
    public final void public_(d_2.c_2 listener) {
        events.failedListeners.add(listener);
    }

    @Override
    public final void native_(d_2.c_2 listener) {
        events.failedListeners.remove(listener);
    }

    @Override
    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T break_(T task) {
        // The call's API key must be one of this client's; the current state then decides, as i_2
        // queues it while connecting.
        Preconditions.checkArgumentWithMessage(throw_.containsKey(task.return_()), "GoogleApiClient is not configured to use the API required for this call.");
        o_2.case_(state).lock();
        try {
            return o_2.this_(state).enqueueTask(task);
        } finally {
            o_2.case_(state).unlock();
        }
    }

    @Override
    public final Context const_() {
        return context;
    }

    @Override
    public final Looper final_() {
        return looper;
    }

    /** Whether the sign-in step starts under the client's lock. */
    public final boolean class_() {
        return true;
    }

    /** Whether a disconnect has to wait for signals. */
    public final boolean abstract_() {
        return !throws_.isEmpty();
    }

    /** Connected: runs the queued calls, then tells the callbacks. */
    @Override
    public final void onConnected(Bundle connectionHint) {
        // Each queued call is resubmitted through break_ in arrival order, before the callbacks
        // hear of the connection.
        while (!queued.isEmpty()) {
            break_((com.google.android.gms.common.api.internal.b_2) queued.remove());
        }
        events.onConnectionSuccess(connectionHint);
    }

    /** Connection lost; a lost service is connected again later. */
    @Override
    public final void onConnectionSuspended(int cause, boolean deferredDisconnect) {
        // For example, cause 2 fails every pending result and posts nothing; cause 1 with no
        // deferred disconnect while resuming posts message 2 after 5000 ms, which goto_ removes
        // again.
        if (cause == 2) {
            default_.failAllPendingResults();
        }
        events.onUnintentionalDisconnection(cause);
        if (cause == 1 && !deferredDisconnect && resuming) {
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    /** The connection failed. */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Clearing resuming stops default_ from connecting again.
        resuming = false;
        events.onConnectionFailure(result);
    }
}

package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.m_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.apiclient.ClientCallbacks;
import app.gms.result.PendingResult;
import app.gms.result.Result;
import app.core.ConnectionResult;
import app.signin.SignInOptions;

/**
 * GoogleApiClient: connects the clients of one or more APIs to Play services and runs API calls
 * on them.
 */
public abstract class d_2 {

    /** ConnectionCallbacks. */
    public interface b_2 {
        /** Connected. */
        void while_(Bundle connectionHint);

        /** Connection suspended. */
        void catch_(int cause);
    }

    /** OnConnectionFailedListener. */
    public interface c_2 {
        void switch_(ConnectionResult result);
    }

    /** connect */
    public abstract void case_();

    /** disconnect */
    public abstract void goto_();

    /** blockingConnect */
    public abstract ConnectionResult new_();

    /** clearDefaultAccountAndReconnect */
    public abstract PendingResult<Status> try_();

    /** isConnected */
    public abstract boolean super_();

    /** reconnect */
    public abstract void import_();

    /** dump */
    public abstract void this_(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /** registerConnectionFailedListener */
    public abstract void public_(c_2 listener);

    /** unregisterConnectionFailedListener */
    public abstract void native_(c_2 listener);

    /** execute: runs an API call on the connected client of its API. */
    public <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T break_(T task) {
        throw new UnsupportedOperationException();
    }

    /** getContext */
    public Context const_() {
        throw new UnsupportedOperationException();
    }

    /** getLooper */
    public Looper final_() {
        throw new UnsupportedOperationException();
    }

    /** Builder. */
    public static final class a_2 {

        public final Context context;
        public Looper looper;
        public final Map<com.google.android.gms.common.api.a_2<?>, Object> apis = new HashMap<>();
        public final Set<Scope> impliedScopes = new HashSet<>();
        public final List<b_2> callbacks = new ArrayList<>();
        public final List<c_2> failedListeners = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
            this.looper = context.getMainLooper();
        }

        /** addConnectionCallbacks */
        public final a_2 new_(b_2 connectionCallbacks) {
            callbacks.add(connectionCallbacks);
            return this;
        }

        /** addOnConnectionFailedListener */
        public final a_2 for_(c_2 listener) {
            failedListeners.add(listener);
            return this;
        }

        /** addApi */
        public final a_2 do__2(com.google.android.gms.common.api.a_2<?> api) {
            return if__2((com.google.android.gms.common.api.a_2) api, null);
        }

        /** addApi with options */
        public final <O> a_2 if__2(com.google.android.gms.common.api.a_2<O> api, O options) {
            apis.put(api, options);
            impliedScopes.addAll(api.for_().getImpliedScopes(options));
            return this;
        }

        /** build */
        public final d_2 try_() {
            com.google.android.gms.common.internal.b_2 settings =
                    new com.google.android.gms.common.internal.b_2(null, null, impliedScopes, SignInOptions.DEFAULT);
            Map<com.google.android.gms.common.api.a_2.c_2<?>, com.google.android.gms.common.api.a_2.f_2> clients = new HashMap<>();
            List<ClientCallbacks> clientCallbacks = new ArrayList<>();
            for (Map.Entry<com.google.android.gms.common.api.a_2<?>, Object> entry : apis.entrySet()) {
                com.google.android.gms.common.api.a_2 api = entry.getKey();
                ClientCallbacks apiCallbacks = new ClientCallbacks(api, false);
                clientCallbacks.add(apiCallbacks);
                clients.put(api.do__2(), api.for_().for_(context, looper, settings, entry.getValue(), apiCallbacks, apiCallbacks));
            }
            m_2 client = new m_2(context, looper, settings, apis.keySet(), clients, callbacks, failedListeners);
            for (ClientCallbacks apiCallbacks : clientCallbacks) {
                apiCallbacks.attach(client.state);
            }
            return client;
        }
    }
}

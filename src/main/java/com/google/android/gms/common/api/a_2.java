package com.google.android.gms.common.api;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;


import java.util.Collections;
import java.util.List;
import java.util.Set;

import account.service.AccountAccessor;

/**
 * Api: describes one Play-services API, the builder of its client and the key its client is
 * stored under in a GoogleApiClient.
 */
public final class a_2<O extends Object> {

    public final a_3<?, O> builder;
    public final g_2<?> key;
    public final String name;

    public <C extends f_2> a_2(String name, a_3<C, O> builder, g_2<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** The name of the API. */
    public final String if__2() {
        return name;
    }

    /** The builder of the API's client. */
    public final a_3<?, O> for_() {
        return builder;
    }

    /** The key the API's client is stored under. */
    public final c_2<?> do__2() {
        return key;
    }

    /** AbstractClientBuilder: builds the client of an API. */
    public abstract static class a_3<T extends f_2, O> {

        public abstract T for_(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings, O options,
                com.google.android.gms.common.api.d_2.b_2 callbacks, com.google.android.gms.common.api.d_2.c_2 failedListener);

        /** Scopes the options imply; none unless a builder says so. */
        public List<com.google.android.gms.common.api.Scope> getImpliedScopes(O options) {
            return Collections.emptyList();
        }
    }

    /** AnyClient: anything an API call runs against. */
    public interface b_2 {
    }

    /** AnyClientKey. */
    public static class c_2<C extends b_2> {
    }

    /** ApiOptions. */
    public interface d_2 {
    }

    /** Client: a connection to one Play-services service. */
    public interface f_2 extends b_2 {

        void connect(com.google.android.gms.common.internal.a_2.c_2 callbacks);

        void disconnect();

        boolean isConnected();

        boolean requiresSignIn();

        /** Asks the service with the given account accessor and scopes. */
        void final_(AccountAccessor accessor, Set<com.google.android.gms.common.api.Scope> scopes);

        /** The binder of the connected service, or null. */
        IBinder import_();
    }

    /** ClientKey. */
    public static final class g_2<C extends f_2> extends c_2<C> {
    }

    /** SimpleClient callbacks: what CallbackClient hands on. */
    public interface h_2<T extends IInterface> extends b_2 {

        void return_(int code, T service);

        T try_(IBinder binder);

        String new_();

        String native_();
    }
}

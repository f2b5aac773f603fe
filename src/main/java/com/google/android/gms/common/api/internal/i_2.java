/*
 * Runs one connection attempt in two steps, tracked by step and remaining. disconnectAll starts
 * it: each API's client connects with a ServiceBindingCallback, and a sign-in client is built and
 * connected when any client requires sign-in. interface_ enters step 1 once no binding report is
 * outstanding and any needed account has come through if__2; ClientNotifyTask then asks every
 * client for its service. onConnected counts step-1 successes down to the connected state, and
 * failures end the attempt through for_.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import account.service.AccountAccessor;
import account.service.AccountAccessorResponse;
import app.apiclient.ClientNotifyTask;
import app.apiclient.ConnectionCallbacks;
import app.apiclient.ConnectionState;
import app.apiclient.ServiceBindingCallback;
import app.apiclient.ServiceReportTask;
import app.core.ApiAvailabilityLight;
import app.core.ConnectionResult;
import app.gms.result.Result;
import app.signin.SignInApi;
import app.signin.SignInServiceClient;
import app.signin.internal.SignInResponse;

/**
 * The connecting state of a GoogleApiClient. Step 0: every client binds to Play services and, when
 * an API needs an account, the sign-in client resolves one. Step 1: every client asks for its
 * service with that account; when all have connected the client is connected. The first failure
 * ends the attempt.
 */
public final class i_2 implements ConnectionState {

    public final o_2 holder;
    /**
     * 0 while clients bind and the account is resolved, 1 once every client has been asked for its
     * service; case_ checks each report against it.
     */
    public int step;
    /**
     * Reports still awaited in the current step: the API count in disconnectAll, the client count
     * in interface_, counted down by protected_.
     */
    public int remaining;
    /**
     * First failure of step 1; later ones only go into the holder's per-API map.
     */
    public ConnectionResult failure;
    /**
     * Set when any API's client requires sign-in; while set, interface_ waits for signedIn, which
     * if__2 sets on a usable account.
     */
    public boolean signInRequired;
    public boolean signedIn;
    public SignInServiceClient signInClient;
    public AccountAccessor accessor;
    public Set<Scope> grantedScopes = Collections.emptySet();
    public final Bundle connectionHint = new Bundle();

    public i_2(o_2 holder) {
        this.holder = holder;
    }

    public static Lock public_(i_2 state) {
        return state.holder.lock;
    }

    public static o_2 throws_(i_2 state) {
        return state.holder;
    }

    public static SignInServiceClient private_(i_2 state) {
        return state.signInClient;
    }

    public static m_2 strictfp_(i_2 state) {
        return state.holder.final_;
    }

    public static Context do__2(i_2 state) {
        return state.holder.context;
    }

    public static ApiAvailabilityLight final_(i_2 state) {
        return ApiAvailabilityLight.getInstance();
    }

    public static AccountAccessor continue_(i_2 state) {
        return state.accessor;
    }

    public static Set<Scope> abstract_(i_2 state) {
        return state.grantedScopes;
    }

    /** Whether the attempt is at the step; a report for another step ends it. */
    public static boolean case_(i_2 state, int expected) {
        if (state.step == expected) {
            return true;
        }
        Log.w("GACConnecting", "Unexpected callback in step " + state.step + ", expected " + expected);
        // For example, a sign-in reply arriving after step 1 has begun is logged and ends the
        // attempt with ConnectionResult(8).
        for_(state, new ConnectionResult(8));
        return false;
    }

    /** Keeps the first failure of an API. */
    public static void new_(i_2 state, ConnectionResult result, a_2<?> api, boolean optional) {
        // Only the first failure is kept for the final report, but every result is stored under
        // its API key.
        if (state.failure == null) {
            state.failure = result;
        }
        state.holder.else_.put(api.do__2(), result);
    }

    /** Counts one report down; true when all are in and none failed. */
    public static boolean protected_(i_2 state) {
        // With three clients of which one fails, remaining goes 3, 2, 1, 0; only at 0 is the kept
        // failure reported through for_, and true comes only if none failed.
        state.remaining--;
        if (state.remaining > 0) {
            return false;
        }
        if (state.failure != null) {
            for_(state, state.failure);
            return false;
        }
        return true;
    }

    /** Whether a failure of the sign-in client leaves the APIs able to connect without an account. */
    public static boolean native_(i_2 state, ConnectionResult result) {
        return !result.hasResolution();
    }

    /** Goes on without an account. */
    public static void volatile_(i_2 state) {
        // Clearing the flag lets interface_ stop waiting for an account; the sign-in client is
        // disconnected and dropped.
        state.signInRequired = false;
        if (state.signInClient != null) {
            state.signInClient.disconnect();
            state.signInClient = null;
        }
    }

    /** Goes on to ask for the services once every client is bound and the account is known. */
    public static void interface_(i_2 state) {
        // Any of these keeps the attempt where it is: a later step, a binding report still
        // outstanding, or an account still awaited.
        if (state.step != 0 || state.remaining > 0 || (state.signInRequired && !state.signedIn)) {
            return;
        }
        // Step and remaining are set before the task runs, so every report it brings is checked
        // against step 1 and counted.
        state.step = 1;
        ArrayList<a_2.f_2> clients = new ArrayList<>(state.holder.case_.values());
        state.remaining = clients.size();
        new ClientNotifyTask(state, clients).run();
    }

    /** Ends the attempt with the failure. */
    public static void for_(i_2 state, ConnectionResult result) {
        // Only the holder's current state may fail; reports reaching an attempt that has been
        // replaced are ignored.
        if (state.holder.state != state) {
            return;
        }
        volatile_(state);
        state.holder.const_(result);
        state.holder.super_.onConnectionFailed(result);
    }

    /** The sign-in client answered with the account. */
    public static void if__2(i_2 state, SignInResponse response) {
        if (!case_(state, 0)) {
            return;
        }
        ConnectionResult result = response.getConnectionResult();
        AccountAccessorResponse account = response.getResolveAccountResponse();
        // The outer result decides first; only when it succeeded does the account response's own
        // result decide.
        if (result.isSuccess()) {
            result = account.getConnectionResult();
        }
        if (!result.isSuccess()) {
            for_(state, result);
            return;
        }
        state.accessor = account.getAccountAccessor();
        state.grantedScopes = state.holder.settings.break_();
        state.signedIn = true;
        interface_(state);
    }

    @Override
    public final void disconnectAll() {
        // Per-API failures left by an earlier attempt are cleared before the new one starts.
        holder.else_.clear();
        Set<a_2.c_2<?>> signInKeys = new HashSet<>();
        for (a_2<?> api : holder.apis) {
            if (holder.case_.get(api.do__2()).requiresSignIn()) {
                signInKeys.add(api.do__2());
            }
        }
        signInRequired = !signInKeys.isEmpty();
        if (signInRequired) {
            holder.settings.const_(System.identityHashCode(holder.final_));
            ConnectionCallbacks callbacks = new ConnectionCallbacks(this);
            signInClient = SignInApi.CLIENT_BUILDER.for_(holder.context, holder.final_.final_(), holder.settings,
                    holder.settings.catch_(), callbacks, callbacks);
        }
        // One report is awaited per API; the sign-in client connects only after every binding has
        // been started.
        remaining = holder.apis.size();
        for (a_2<?> api : holder.apis) {
            holder.case_.get(api.do__2()).connect(new ServiceBindingCallback(this, api, false));
        }
        if (signInClient != null) {
            signInClient.connect();
        }
    }

    @Override
    public final void connect() {
    }

    @Override
    public final boolean disconnect() {
        volatile_(this);
        holder.const_(null);
        return true;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        if (!case_(this, 1)) {
            return;
        }
        if (bundle != null) {
            connectionHint.putAll(bundle);
        }
        // On the last success the sign-in client is dropped, the holder is marked connected and
        // ServiceReportTask runs before the listener hears.
        if (protected_(this)) {
            volatile_(this);
            holder.connected();
            new ServiceReportTask(this).run();
            holder.super_.onConnected(connectionHint.isEmpty() ? null : connectionHint);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Any suspension while connecting ends the attempt with ConnectionResult(8).
        for_(this, new ConnectionResult(8));
    }

    @Override
    public final void onApiConnectionFailed(ConnectionResult result, a_2<?> api, boolean optional) {
        // A failure outside step 1 goes through case_, which ends the attempt.
        if (case_(this, 1)) {
            new_(this, result, api, optional);
            protected_(this);
        }
    }

    @Override
    public final <A extends a_2.b_2, T extends b_2<? extends Result, A>> T enqueueTask(T task) {
        // Calls made while connecting wait in the client's queue; m_2.onConnected sends them
        // through break_ once connected.
        holder.final_.queued.add(task);
        return task;
    }
}

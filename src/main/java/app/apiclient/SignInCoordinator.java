/*
 * Runs one sign-in attempt at a time. startSignIn disconnects any previous sign-in client, builds
 * a new one through clientFactory, and then either connects it or posts a SignInFailureTask when
 * no scopes were requested. Once the client connects, while_ asks it to sign in with this object
 * as the callbacks. onSignInComplete posts a SignInResultTask, so handleSignInResponse runs on the
 * handler's thread. Every report goes through the callbacks field, which startSignIn sets.
 */
package app.apiclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import java.util.Set;

import app.core.ConnectionResult;
import app.signin.SignInApi;
import app.signin.SignInOptions;
import app.signin.SignInServiceClient;
import app.signin.internal.BaseSignInCallbacks;
import app.signin.internal.SignInResponse;
import account.service.Preconditions;
import account.service.AccountAccessorResponse;

/**
 * Runs sign-in for an API client through a sign-in client and reports the outcome to {@link SignInCallbacks}.
 */
public final class SignInCoordinator extends BaseSignInCallbacks implements d_2.b_2, d_2.c_2 {
    /**
     * The factory used by the three-argument constructor. It is static and not final, so changing
     * it affects only coordinators built after the change.
     */
    public static a_2.a_3<? extends SignInServiceClient, SignInOptions> defaultClientBuilder = SignInApi.CLIENT_BUILDER;

    public final Context context;
    public final Handler handler;
    public final a_2.a_3<? extends SignInServiceClient, SignInOptions> clientFactory;
    /**
     * The requested scopes are read from these settings once, in the constructor.
     */
    public com.google.android.gms.common.internal.b_2 settings;
    public SignInServiceClient signInClient;
    public Set<Scope> requestedScopes;
    public SignInCallbacks callbacks;

    public SignInCoordinator(Context context, Handler handler, com.google.android.gms.common.internal.b_2 settings,
                             a_2.a_3<? extends SignInServiceClient, SignInOptions> clientFactory) {
        this.context = context;
        this.handler = handler;
        // The scopes taken here are used both for the empty check in startSignIn and as the scopes
        // reported on success.
        this.settings = Preconditions.checkNotNullWithMessage(settings, "ClientSettings must not be null");
        this.requestedScopes = settings.break_();
        this.clientFactory = clientFactory;
    }

    public SignInCoordinator(Context context, Handler handler, com.google.android.gms.common.internal.b_2 settings) {
        this(context, handler, settings, defaultClientBuilder);
    }

    public static SignInCallbacks getCallbacks(SignInCoordinator coordinator) {
        return coordinator.callbacks;
    }

    public static void dispatchSignInResponse(SignInCoordinator coordinator, SignInResponse response) {
        coordinator.handleSignInResponse(response);
    }

    /**
     * Starts sign-in with a new sign-in client. The outcome is reported to the given callbacks; without
     * requested scopes the sign-in fails.
     *
     * @param listener   The listener to be notified of sign-in completion.
     */
    public final void startSignIn(SignInCallbacks listener) {
        if (signInClient != null) signInClient.disconnect();
        // Stores this coordinator's identity hash on the settings before the client is built from
        // them.
        settings.const_(System.identityHashCode(this));
        // This object is passed twice, as the connection callbacks and as the failure listener, so
        // while_, catch_ and switch_ below receive the new client's events.
        signInClient = clientFactory.for_(context, handler.getLooper(), settings, settings.catch_(), this, this);
        callbacks = listener;
        // With null or empty scopes the client is never connected. The failure is posted instead,
        // so the callbacks set just above receive a ConnectionResult built from 4 later on the
        // handler.
        if (requestedScopes == null || requestedScopes.isEmpty()) {
            handler.post(new SignInFailureTask(this));
        } else {
            signInClient.connect();
        }
    }

    public final SignInServiceClient getSignInClient() {
        return signInClient;
    }

    /**
     * Stops sign-in by disconnecting the sign-in client, if there is one.
     */
    public final void stopSignIn() {
        if (signInClient != null) signInClient.disconnect();
    }

    @Override
    public final void onSignInComplete(SignInResponse resultResponse) {
        // The response is posted rather than handled here, so handleSignInResponse runs on the
        // handler's thread.
        handler.post(new SignInResultTask(this, resultResponse));
    }

    /**
     * Handles a sign-in response on the handler thread.
     *
     * @param result The response passed to {@link #onSignInComplete}.
     */
    public final void handleSignInResponse(SignInResponse result) {
        // Two results are checked in turn: first the response's own result, then, if that
        // succeeds, the resolve-account result. If the outer result succeeds and the inner one
        // fails, the code logs through Log.wtf, reports the inner result and disconnects. If the
        // outer result fails, it is reported directly. Every path disconnects the sign-in client
        // at the end.
        ConnectionResult connectionResult = result.getConnectionResult();
        if (connectionResult.isSuccess()) {
            AccountAccessorResponse resolveAccountResponse = result.getResolveAccountResponse();
            connectionResult = resolveAccountResponse.getConnectionResult();
            if (!connectionResult.isSuccess()) {
                // 48 is the length of the fixed message prefix, so the builder is sized to hold
                // the full message.
                String valueOf = String.valueOf(connectionResult);
                Log.wtf("SignInCoordinator", new StringBuilder(valueOf.length() + 48).append("Sign-in succeeded with resolve account " +
                        "failure: ").append(valueOf).toString(), new Exception());
                callbacks.onConnectionFailed(connectionResult);
                signInClient.disconnect();
                return;
            }
            callbacks.onSignInSucceeded(resolveAccountResponse.getAccountAccessor(), requestedScopes);
        } else {
            callbacks.onConnectionFailed(connectionResult);
        }
        signInClient.disconnect();
    }

    // Connection Callbacks
    @Override
    public final void while_(Bundle connectionHint) {
        // Runs once the sign-in client connects. The sign-in request reuses this object as its
        // callbacks, so the response comes back through onSignInComplete.
        signInClient.signIn(this);
    }

    @Override
    public final void catch_(int cause) {
        // A suspended connection ends the attempt by disconnecting; the callbacks are not told.
        signInClient.disconnect();
    }

    // Connection Failed Callback.
    @Override
    public final void switch_(ConnectionResult result) {
        // A connection failure goes straight to the callbacks, without posting to the handler and
        // without disconnecting.
        callbacks.onConnectionFailed(result);
    }
}

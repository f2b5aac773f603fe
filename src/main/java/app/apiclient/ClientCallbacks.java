/*
 * Adapts one API's connection callbacks onto a ResultCallback2 helper. Bundles and integer causes
 * pass through unchanged, and failure results go on with the API and its sign-in flag. attach must
 * run before the client connects, as the message in checkAttached states, because every callback
 * calls checkAttached before it uses the helper.
 */
package app.apiclient;

import static account.service.Preconditions.checkNotNullWithMessage;

import android.os.Bundle;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import app.core.ConnectionResult;

public final class ClientCallbacks implements d_2.b_2, d_2.c_2 {
    public final a_2<?> api;
    public final boolean requiresSignIn;

    public ResultCallback2 connectionHelper;

    public ClientCallbacks(a_2<?> api, boolean requiresSignIn) {
        this.api = api;
        this.requiresSignIn = requiresSignIn;
    }

    @Override
    public final void while_(Bundle bundle) {
        checkAttached();
        connectionHelper.while_(bundle);
    }

    @Override
    public final void catch_(int i) {
        checkAttached();
        connectionHelper.catch_(i);
    }

    /**
     * Replaces any previously attached helper; later callbacks go only to the newest one.
     */
    public final void attach(ResultCallback2 rc2) {
        this.connectionHelper = rc2;
    }

    @Override
    public final void switch_(ConnectionResult connectionResult) {
        checkAttached();
        this.connectionHelper.onResult(connectionResult, this.api, this.requiresSignIn);
    }

    public final void checkAttached() {
        checkNotNullWithMessage(this.connectionHelper,
                "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }
}

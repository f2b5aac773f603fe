package app.signin;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import java.util.Set;

import account.service.AccountAccessor;
import account.service.AccountAccessorResponse;
import app.core.ConnectionResult;
import app.signin.internal.BaseSignInCallbacks;
import app.signin.internal.SignInResponse;

/**
 * The account sign-in step of a GoogleApiClient whose APIs need an account. The app names no
 * account for its API clients, so the step resolves none: it answers success with no account
 * accessor, and each client then asks its service without one.
 */
public final class SignInServiceClient implements a_2.f_2 {

    public final Handler handler;
    public final d_2.b_2 callbacks;
    public boolean connected;

    public SignInServiceClient(Looper looper, d_2.b_2 callbacks) {
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
    }

    public void connect() {
        connected = true;
        handler.post(() -> callbacks.while_(null));
    }

    /** Resolves the account and answers the callbacks on the client's looper. */
    public void signIn(BaseSignInCallbacks signInCallbacks) {
        ConnectionResult success = new ConnectionResult(0);
        handler.post(() -> signInCallbacks.onSignInComplete(
                new SignInResponse(success, new AccountAccessorResponse(1, null, success, false, false))));
    }

    @Override
    public void connect(com.google.android.gms.common.internal.a_2.c_2 progressCallbacks) {
        connect();
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void final_(AccountAccessor accessor, Set<Scope> scopes) {
    }

    @Override
    public IBinder import_() {
        return null;
    }
}

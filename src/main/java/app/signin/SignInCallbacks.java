/*
 * Declares the sign-in, sign-out and revoke results that SignInCallbacksStub decodes from
 * transactions 101 to 103.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onSignIn(GoogleSignInAccount account, Status status);

    void onSignOut(Status status);

    void onRevoke(Status status);
}

/*
 * Gives every SignInCallbacks method a body that throws UnsupportedOperationException. Subclasses
 * override only the callback they expect, and any other callback that arrives fails at once.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class NoOpSignInCallbacks extends SignInCallbacksStub {

    public void onSignIn(GoogleSignInAccount account, Status status) {
      throw new UnsupportedOperationException();
    }

    public void onSignOut(Status status) {
      throw new UnsupportedOperationException();
    }

    public void onRevoke(Status status) {
      throw new UnsupportedOperationException();
    }
  }

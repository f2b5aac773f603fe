/*
 * Completes a SignOutTask with the onSignOut status; the other callbacks still throw, as in
 * NoOpSignInCallbacks.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class SignOutCallback extends NoOpSignInCallbacks {

    public final SignOutTask task;

    public SignOutCallback(SignOutTask task) {
      super();
      this.task = task;
    }

    @Override
    public final void onSignOut(Status status) {
      task.setResult(status);
    }

}

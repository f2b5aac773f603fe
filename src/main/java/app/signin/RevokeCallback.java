/*
 * Completes a RevokeTask by making the onRevoke status the task's result. Sign-in and sign-out
 * callbacks still throw, as in NoOpSignInCallbacks.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class RevokeCallback extends NoOpSignInCallbacks {

    public final RevokeTask task;

    public RevokeCallback(RevokeTask task) {
      super();
      this.task = task;
    }

    @Override
    public final void onRevoke(Status status) {
      task.setResult(status);
    }

}

package app.apiclient;

import app.core.ConnectionResult;

/** Reports a failed sign-in to the callbacks of a {@link SignInCoordinator}. */
public final class SignInFailureTask implements Runnable {
    public final SignInCoordinator fragment;

    public SignInFailureTask(SignInCoordinator fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() { // SignIn Failed, no scopes to request
        // Posted by startSignIn, so the callbacks it set are already in place when this runs.
        SignInCoordinator.getCallbacks(fragment).onConnectionFailed(new ConnectionResult(4));
    }
}

package app.apiclient;

import app.signin.internal.SignInResponse;

/** Hands a sign-in response to the coordinator on its handler thread. */
public final class SignInResultTask implements Runnable {
    public final SignInResponse response;
    public final SignInCoordinator coordinator;

    public SignInResultTask(SignInCoordinator coordinator, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public final void run() {
        // Runs on the handler's thread, so the response is handled there rather than on the
        // caller's thread.
        SignInCoordinator.dispatchSignInResponse(coordinator, response);
    }
}

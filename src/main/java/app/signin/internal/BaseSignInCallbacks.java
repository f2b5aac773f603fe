package app.signin.internal;

/**
 * Hears the answer of the account sign-in step.
 */
public abstract class BaseSignInCallbacks {

    public abstract void onSignInComplete(SignInResponse response);
}

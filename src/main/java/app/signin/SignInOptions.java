package app.signin;

/**
 * Options of the account sign-in step that a GoogleApiClient runs before its APIs when they
 * need scopes. This app asks for nothing beyond the default.
 */
public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2 {

    public static final SignInOptions DEFAULT = new SignInOptions();
}

/*
 * Static, shared descriptors for the sign-in API: KEY identifies its client, try_ names the API
 * and pairs the client builder with KEY, and case_ exposes the calls.
 */
package s4;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.signin.SignInApiAdapter;
import app.signin.SignInClientImpl;
import auth.proxy.SignInProxyClientBuilder;

/**
 * The Google sign-in API: its descriptor for a GoogleApiClient (try_) and its calls (case_).
 */
public final class a_2 {

    public static final com.google.android.gms.common.api.a_2.g_2<SignInClientImpl> KEY =
            new com.google.android.gms.common.api.a_2.g_2<>();

    public static final com.google.android.gms.common.api.a_2<GoogleSignInOptions> try_ =
            new com.google.android.gms.common.api.a_2<>("Auth.GOOGLE_SIGN_IN_API", new SignInProxyClientBuilder(), KEY);

    public static final u4.a_2 case_ = new SignInApiAdapter();

    /**
     * Private constructor; only the static fields are meant for use.
     */
    private a_2() {
    }
}

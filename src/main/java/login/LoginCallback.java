package login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.resources2.b_2;
import q2.g_2;

/**
 * What the screen that offers social sign-in hears back: the Google outcome, and the Facebook
 * login's success, cancel or error.
 */
public interface LoginCallback extends g_2<b_2> {

    void onGoogleLoginSuccess(GoogleSignInAccount account);

    void onGoogleLoginFailed();
}

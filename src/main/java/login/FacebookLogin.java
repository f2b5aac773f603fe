package login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

/**
 * Facebook login for a screen that implements LoginCallback: starts the login and hands its
 * result to the screen. loginInProgress is set here and cleared by the screen's callbacks.
 */
public class FacebookLogin {

    public Boolean loginInProgress = Boolean.FALSE;

    private final LoginCallback callback;

    public FacebookLogin(Activity activity) {
        this.callback = (LoginCallback) activity;
    }

    public void login(Activity activity) {
        loginInProgress = Boolean.TRUE;
        LoginManager.getInstance().logIn(activity);
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        LoginManager.getInstance().onActivityResult(requestCode, resultCode, data, callback);
    }
}

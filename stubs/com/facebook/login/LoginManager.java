package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.internal.CallbackManagerImpl;

import app.resources2.b_2;
import q2.g_2;
import q2.i_2;

/**
 * Stand-in for the Facebook SDK's login flow (Facebook sign-in is not rebuilt here): it starts
 * the Facebook screen for a login, turns the screen's result into a login result for the
 * callback, and on logout drops the current token.
 */
public final class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_TOKEN = "access_token";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logIn(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class).setAction(ACTION_LOGIN),
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    /** Hands a login screen's result to the callback; false for another request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, g_2<b_2> callback) {
        if (requestCode != CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onError(new i_2("Login failed"));
        } else {
            AccessToken accessToken = new AccessToken(token);
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new b_2(accessToken));
        }
        return true;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}

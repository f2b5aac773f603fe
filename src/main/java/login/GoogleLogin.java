package login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.d_2;
import com.sharingos.guyoyo.R;

import java.util.concurrent.atomic.AtomicReference;

import app.signin.SignInHelper;
import app.signin.i_2;

/**
 * Google sign-in for a screen that implements LoginCallback: asks for the e-mail and an ID token
 * for the app's server, stores the signed-in account and hands it to the screen; signs out.
 */
public class GoogleLogin {

    public static final int REQUEST_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleSignInOptions options;

    private GoogleLogin(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public static GoogleLogin create(Activity activity) {
        return new GoogleLogin(activity, new GoogleSignInOptions.a_2(GoogleSignInOptions.throw_)
                .requestIdToken(activity.getString(R.string.server_client_id)).requestEmail().do__2());
    }

    public void login(Activity activity) {
        activity.startActivityForResult(i_2.if__2(activity, options), REQUEST_SIGN_IN);
    }

    /** Reads a sign-in screen's result; other request codes are left alone. */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_SIGN_IN) {
            return;
        }
        LoginCallback callback = (LoginCallback) activity;
        GoogleSignInAccount account = i_2.getSignedInAccountFromIntent(data);
        if (account == null) {
            callback.onGoogleLoginFailed();
            return;
        }
        SignInHelper.getInstance(activity).saveDefaultConfig(options, account);
        callback.onGoogleLoginSuccess(account);
    }

    /**
     * Signs out at the sign-in service once connected to it, then lets the connection go. Without
     * Play services, only the stored account is forgotten.
     */
    public void signOut(Activity activity) {
        AtomicReference<d_2> client = new AtomicReference<>();
        client.set(new d_2.a_2(activity).if__2(s4.a_2.try_, options).new_(new d_2.b_2() {
            @Override
            public void while_(Bundle connectionHint) {
                i_2.signOut(client.get(), activity).setResultCallback(status -> client.get().goto_());
            }

            @Override
            public void catch_(int cause) {
            }
        }).for_(result -> SignInHelper.getInstance(activity).signOut()).try_());
        client.get().case_();
    }
}

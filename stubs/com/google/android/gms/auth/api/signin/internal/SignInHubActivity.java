package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.UUID;

import app.signin.i_2;

/**
 * Stand-in for Google's sign-in screen (Google sign-in is not rebuilt here). It answers the
 * GOOGLE_SIGN_IN intent at once, as if a user had picked an account: a new account, with an ID
 * token issued for the server client id the request named (none if it named none) and an e-mail
 * when the request asked for it, and a success status.
 */
public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignInConfiguration config = getIntent().getParcelableExtra(i_2.EXTRA_CONFIG);
        GoogleSignInOptions options = config.options;
        String id = UUID.randomUUID().toString();
        String idToken = options.getServerClientId() == null ? null
                : options.getServerClientId() + "." + id + "." + UUID.randomUUID();
        String email = options.import_().contains(new Scope("email")) ? id + "@example.com" : null;
        setResult(RESULT_OK, new Intent()
                .putExtra(i_2.EXTRA_ACCOUNT, new GoogleSignInAccount(id, idToken, email, null))
                .putExtra(i_2.EXTRA_STATUS, Status.RESULT_SUCCESS));
        finish();
    }
}

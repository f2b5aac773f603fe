package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginManager;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's screen host, which app.share.DeviceShareDialog starts to share
 * its content and the login flow starts to log in. Facebook can't be reached here: a share ends at
 * once with RESULT_CANCELED, as when the user closes the share screen; a login ends at once with
 * RESULT_OK and a new access token made for this request, as when the user accepts.
 */
public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginManager.ACTION_LOGIN.equals(getIntent().getAction())) {
            setResult(RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, "EAA" + UUID.randomUUID()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

package com.facebook;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's screen host, which app.share.DeviceShareDialog starts to share
 * its content. Facebook can't be reached here, so it ends at once with RESULT_CANCELED, as when the
 * user closes the share screen.
 */
public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

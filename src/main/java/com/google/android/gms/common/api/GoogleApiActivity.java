/*
 * Acts as a trampoline: zaa builds the intent that carries a resolution PendingIntent, onCreate
 * launches that resolution for a result, and onActivityResult copies the result code and data back
 * as this activity's own result before finishing.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/**
 * Starts the resolution of a connection error for its result and hands the result back to its
 * caller.
 */
public class GoogleApiActivity extends Activity {

    /**
     * Only the pending_intent extra is needed by onCreate; without it the activity logs an error
     * and finishes at once.
     */
    public static Intent zaa(Context context, PendingIntent resolution, int failingClientId, boolean notifyManager) {
        return new Intent(context, GoogleApiActivity.class)
                .putExtra("pending_intent", resolution)
                .putExtra("failing_client_id", failingClientId)
                .putExtra("notify_manager", notifyManager);
    }

    /** The same as a PendingIntent, for a notification. */
    public static PendingIntent zaa(Context context, PendingIntent resolution, int failingClientId) {
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call whose intent matches replaces
        // the extras of the existing PendingIntent instead of making a new one; FLAG_IMMUTABLE
        // stops the sender from filling in the intent.
        return PendingIntent.getActivity(context, 0, zaa(context, resolution, failingClientId, true),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity is being recreated after the resolution was already
        // launched; launching it again would start it twice, and its result still arrives in
        // onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent resolution = getIntent().getParcelableExtra("pending_intent");
        if (resolution == null) {
            Log.e("GoogleApiActivity", "Activity started without resolution");
            finish();
            return;
        }
        try {
            // Request code 1 and no fill-in intent or flags; whatever request code comes back, the
            // result is passed on unchanged.
            startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e("GoogleApiActivity", "Failed to launch pendingIntent", e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resolution's result code and data become this activity's, so whoever started
        // GoogleApiActivity sees the outcome as if it had started the resolution itself.
        setResult(resultCode, data);
        finish();
    }
}

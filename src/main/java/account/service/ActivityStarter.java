/*
 * Dialog click action that launches a stored Intent for a result from an Activity.
 */
package account.service;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter
extends DialogClickListener {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void redirect() {
        // The Intent may be null; redirect then does nothing and requestCode is unused.
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}

/*
 * Dialog click listeners that start an error-resolution intent from an activity or from a
 * lifecycle host. Each factory picks the subclass whose redirect() launches the intent with the
 * given request code. onClick runs redirect() and then dismisses the dialog.
 */
package account.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.apiclient.LifecycleFragmentHost;

/**
 * A dialog button that starts the intent that resolves an error, then closes the dialog.
 */
public abstract class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The request code is passed through to the started activity, so its result can be matched to
     * this dialog.
     */
    public static DialogClickListener createActivityRedirect(Activity activity, Intent intent, int requestCode) {
        return new ActivityStarter(intent, activity, requestCode);
    }

    public static DialogClickListener createFragmentRedirect(LifecycleFragmentHost host, Intent intent, int requestCode) {
        return new FragmentStarter(intent, host, requestCode);
    }

    /** Starts the intent. */
    public abstract void redirect();

    /**
     * A missing activity is logged, not thrown. The finally block dismisses the dialog in every
     * case, including when another exception leaves redirect().
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            redirect();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent.", e);
        } finally {
            dialog.dismiss();
        }
    }
}

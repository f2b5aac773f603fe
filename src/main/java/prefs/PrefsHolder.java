/*
 * Tracks which activity is currently resumed in a static field, which lifecycle callbacks
 * registered by the Application keep up to date.
 */
package prefs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The app's activity tracker, registered by the Application: it keeps the activity in front. */
public class PrefsHolder {
    /**
     * Null when no activity is resumed; the callbacks below write it on the main thread, so read
     * it there too.
     */
    public static Activity resumedActivity;

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Clears only when the pausing activity is the tracked one, so a late pause from an
            // activity already replaced does not wipe the newer one.
            if (resumedActivity == activity) {
                resumedActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}

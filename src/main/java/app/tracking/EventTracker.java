/*
 * Tracker that does nothing: every method has an empty body, so calls have no effect.
 */
package app.tracking;

import android.app.Activity;

public class EventTracker {
    public void setListener(TrackingListener listener) {
    }

    public void trackScreen(String screenName, Activity activity) {
    }

    public void trackEvent(String str, String str2, double d, String str3, String str4, String str5, Activity activity) {
    }
}

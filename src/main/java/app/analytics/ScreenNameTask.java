/*
 * Service task that reports the current screen: it captures the activity and the screen name and
 * class when constructed. execute forwards them to the owner's measurement client, with the
 * activity wrapped by ObjectWrapper and the inherited timestamp.
 */
package app.analytics;

import android.app.Activity;

public final class ScreenNameTask extends AppMeasurementService.ServiceTask {

    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public final AppMeasurementService owner;

    public ScreenNameTask(AppMeasurementService owner, Activity activity, String screenName, String screenClass) {
        // The qualified super call is required because ServiceTask is an inner class of
        // AppMeasurementService.
        owner.super();

        this.owner = owner;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute() {
        AppMeasurementService.getClient(owner).setCurrentScreen(app.wrapper.ObjectWrapper.wrap(activity), screenName, screenClass, timestamp);
    }
}

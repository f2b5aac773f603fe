package app.analytics;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class PauseCallback extends AppMeasurementService.ServiceTask {

    public final AppMeasurementService.ServiceConnection callbacks;
    public final Activity activity;

    public PauseCallback(AppMeasurementService.ServiceConnection callbacks, Activity activity) {
        // The task is an inner class of the client, so it is bound to the callbacks' owner.
        callbacks.service.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AppMeasurementService.getClient(callbacks.service).onActivityPaused(ObjectWrapper.wrap(activity), timestamp);

    }

}

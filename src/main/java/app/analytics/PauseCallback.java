package app.analytics;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

public final class PauseCallback extends MeasurementClient.ServiceTask {

    public final MeasurementClient.LifecycleCallbacks callbacks;
    public final Activity activity;

    public PauseCallback(MeasurementClient.LifecycleCallbacks callbacks, Activity activity) {
        // The task is an inner class of the client, so it is bound to the callbacks' owner.
        callbacks.service.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        MeasurementClient.getService(callbacks.service).onActivityPaused(ObjectWrapper.wrap(activity), timestamp);

    }

}

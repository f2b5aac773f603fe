/*
 * Service task that reports one stopped activity to the measurement client, passing the activity
 * wrapped and this task's callback id.
 */
package app.analytics;

import android.app.Activity;
import app.wrapper.ObjectWrapper;

public final class ActivityStopCallback extends AppMeasurementService.ServiceTask {
  public ActivityStopCallback(AppMeasurementService.ServiceConnection connection, Activity activity) {
    // ServiceTask is an inner class, so the connection's service is bound as its enclosing
    // instance.
    connection.service.super();
    this.parent = connection;
    this.activity = activity;
  }

  public final AppMeasurementService.ServiceConnection parent;
  public final Activity activity;

  @Override
  public final void execute() {
    AppMeasurementService.getClient(parent.service).onActivityStopped(ObjectWrapper.wrap(activity), callbackId);
  }
}

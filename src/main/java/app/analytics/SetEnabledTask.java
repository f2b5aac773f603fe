/*
 * Runs as a service task that passes the stored enabled value to the client's
 * setDataCollectionEnabled.
 */
package app.analytics;

public final class SetEnabledTask extends AppMeasurementService.ServiceTask {
  public final AppMeasurementService delegate;

  public final boolean enabled;

  public SetEnabledTask(AppMeasurementService delegate, boolean enabled) {
    // The qualified super call ties this inner-class task to its service instance.
    delegate.super();
    this.delegate = delegate;
    this.enabled = enabled;
  }

  @Override
  public final void execute() {
    AppMeasurementService.getClient(delegate).setDataCollectionEnabled(enabled);
  }
}

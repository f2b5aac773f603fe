/*
 * Service task that asks the AppMeasurementService client for the current screen class and passes
 * the receiver along for the answer. When the task fails, onFailure hands the receiver null
 * instead.
 */
package app.analytics;

public final class ScreenTracker extends AppMeasurementService.ServiceTask {
    public final AppMeasurementService proxy;
    public final BundleReceiver receiver;

    public ScreenTracker(AppMeasurementService proxy, BundleReceiver receiver) {
        // The qualified proxy.super() binds the inner ServiceTask superclass to this proxy
        // instance.
        proxy.super();
        this.proxy = proxy;
        this.receiver = receiver;
    }

    @Override
    public final void execute() {
        AppMeasurementService.getClient(this.proxy).getCurrentScreenClass(this.receiver);
    }

    @Override
    public final void onFailure() {
        this.receiver.receive(null);
    }
}

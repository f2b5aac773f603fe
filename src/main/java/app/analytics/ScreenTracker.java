package app.analytics;

public final class ScreenTracker extends MeasurementProxy.ServiceTask {
    public final MeasurementProxy proxy;
    public final BundleReceiver receiver;

    public ScreenTracker(MeasurementProxy proxy, BundleReceiver receiver) {
        proxy.super();
        this.proxy = proxy;
        this.receiver = receiver;
    }

    @Override
    public final void execute() {
        MeasurementProxy.getService(this.proxy).getCurrentScreenClass(this.receiver);
    }

    @Override
    public final void onFailure() {
        this.receiver.receive(null);
    }
}

package app.analytics;

import dynamic.WrappedObject;

public final class ScreenEventTask extends MeasurementProxy.ServiceTask {
    public final MeasurementProxy proxy;
    public final int level;
    public final String message;
    public final Object data;

    public ScreenEventTask(MeasurementProxy proxy, boolean z, int i, String str, Object obj, Object obj2, Object obj3) {
        proxy.super(false);
        this.proxy = proxy;
        this.level = 5;
        this.message = str;
        this.data = obj;
    }

    @Override
    public final void execute() {
        MeasurementProxy.getService(this.proxy).logHealthData(this.level, this.message, WrappedObject.wrap(this.data), WrappedObject.wrap(null), WrappedObject.wrap(null));
    }
}

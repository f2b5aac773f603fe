/*
 * Service task that, when executed, sends one health-data entry to the client of its
 * AppMeasurementService. The entry carries the message and the wrapped data object.
 */
package app.analytics;

import app.wrapper.ObjectWrapper;

public final class ScreenEventTask extends AppMeasurementService.ServiceTask {
    public final AppMeasurementService proxy;
    public final int level;
    public final String message;
    public final Object data;

    public ScreenEventTask(AppMeasurementService proxy, boolean z, int i, String str, Object obj, Object obj2, Object obj3) {
        // proxy.super(false) calls the inner ServiceTask constructor bound to this proxy instance,
        // as Java requires when the superclass is an inner class.
        proxy.super(false);
        this.proxy = proxy;
        this.level = 5;
        this.message = str;
        this.data = obj;
    }

    @Override
    public final void execute() {
        // Only data is wrapped with a real value; the last two arguments are wrapped nulls.
        AppMeasurementService.getClient(this.proxy).logHealthData(this.level, this.message, ObjectWrapper.wrap(this.data), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
    }
}

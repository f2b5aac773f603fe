/*
 * Runnable that, when run, binds the listener's service to a fixed service component whose name is
 * built against that same service's context.
 */
package app.measurement;

import android.content.ComponentName;

public final class BindServiceTask implements Runnable {
    public final ServiceConnectionListener connection;

    public BindServiceTask(ServiceConnectionListener listener) {
        this.connection = listener;
    }

    @Override
    public final void run() {
        AnalyticsService.bindToComponent(this.connection.service, new ComponentName(this.connection.service.getContext(), "com.google.android.gms.measurement.AppMeasurementService"));
    }
}

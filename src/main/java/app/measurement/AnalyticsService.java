package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The engine's connection to its measurement service (AppMeasurementService in the app's process): it binds to the
 * service and hands out the service's IMeasurementService while connected.
 */
public final class AnalyticsService extends AppComponentBase {
    public final ServiceConnectionListener connection;
    public volatile IMeasurementService service;

    public AnalyticsService(AppContext host) {
        super(host);
        this.connection = new ServiceConnectionListener(this);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public static void bindToComponent(AnalyticsService owner, ComponentName component) {
        Intent intent = new Intent().setComponent(component);
        if (!owner.getContext().bindService(intent, owner.connection, Context.BIND_AUTO_CREATE)) {
            owner.getLogger().getErrorLogger().log("Failed to bind to the measurement service");
        }
    }

    /** The service's interface, or null while not connected. */
    public static IMeasurementService getConnectedService(AnalyticsService owner) {
        return owner.service;
    }

    /** The connection stays open between calls, so nothing is released after one. */
    public static void onServiceCallDone(AnalyticsService owner) {
    }
}

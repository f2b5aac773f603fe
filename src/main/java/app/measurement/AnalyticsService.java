package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.BundleReceiver;
import app.analytics.MeasurementCallback;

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

    /** Logs the event through the service; without an event there is nothing to send. */
    public final void sendWithService(IMeasurementService service, EventParcel event, AppInfo appInfo) {
        if (event == null) {
            return;
        }
        try {
            service.logEvent(event, appInfo);
        } catch (RemoteException e) {
            getLogger().getErrorLogger().info("Failed to send event to the service", e);
        }
    }

    /** Answers the callback with the bytes (null on failure) under BundleReceiver.KEY. */
    public final void sendBytes(MeasurementCallback callback, byte[] data) {
        Bundle answer = new Bundle();
        answer.putByteArray(BundleReceiver.KEY, data);
        callback.notifyBundle(answer);
    }

    /** Answers the callback with the bundles under BundleReceiver.KEY. */
    public final void sendBundles(MeasurementCallback callback, ArrayList<Bundle> bundles) {
        Bundle answer = new Bundle();
        answer.putParcelableArrayList(BundleReceiver.KEY, bundles);
        callback.notifyBundle(answer);
    }

    /** Asks the connected service for the app's user properties (of the name and origin where given) into the reference. */
    public final void fetch(AtomicReference reference, String appId, String origin, String name, boolean includeInternal) {
        new GetUserPropertiesTask(this, reference, appId, name, origin, includeInternal, null).run();
    }

    /** The connection stays open between calls, so nothing is released after one. */
    public static void onServiceCallDone(AnalyticsService owner) {
    }
}

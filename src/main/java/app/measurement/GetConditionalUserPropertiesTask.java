/*
 * Fetches conditional user properties for an app and origin from the connected measurement
 * service, converts them to Bundles and delivers them to the callback. Delivery happens in the
 * finally block, so the callback is invoked even when the service is not connected or the remote
 * call throws.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.analytics.MeasurementCallback;

public final class GetConditionalUserPropertiesTask implements Runnable {

    public final AnalyticsService service;
    public final String appId;
    public final String origin;
    public final AppInfo callInfo;
    public final MeasurementCallback callback;

    public GetConditionalUserPropertiesTask(AnalyticsService service, String appId,
                                            String origin, AppInfo callInfo, MeasurementCallback callback) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.callInfo = callInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts empty, so the early return and the exception path both deliver an empty list.
        ArrayList<Bundle> conditionalUserProperties = new ArrayList<Bundle>();
        try {
            IMeasurementService remote = AnalyticsService.getConnectedService(service);
            if (null == remote) {
                service.getLogger().getWarningLogger().log("Failed to get conditional properties; not connected to service", appId, origin);
                return;
            }
            List<Route> properties = remote.getConditionalUserProperties(appId, origin, callInfo);
            conditionalUserProperties = ResultConverter
                    .toBundleList(properties);
            // Reports completion to the service only after a successful remote call and
            // conversion.
            AnalyticsService.onServiceCallDone(service);
        } catch (RemoteException e) {
            service.getLogger().getErrorLogger().log("Failed to get conditional properties; remote exception", appId, origin, e);
        } finally {
            service.sendBundles(callback, conditionalUserProperties);
        }
    }
}

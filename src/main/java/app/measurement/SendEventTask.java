/*
 * Delivers one event to the connected measurement service on whatever thread runs it. With no
 * connection it logs an error and returns early, skipping the completion call. Otherwise
 * authenticated tasks go through sendWithService and others call the remote service directly,
 * after which AnalyticsService is told the call is done.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

public final class SendEventTask implements Runnable {

    public final EventParcel params;
    public final String eventName;
    public final AppInfo bundleHeader;

    // Flags
    public final boolean isAuthenticated;
    public final boolean useDefaultName;

    public final AnalyticsService owner;

    public SendEventTask(AnalyticsService service, boolean isAuthenticated, boolean useDefaultName, EventParcel params, AppInfo bundleHeader, String eventName) {
        owner = service;
        this.isAuthenticated = isAuthenticated;
        this.useDefaultName = useDefaultName;
        this.params = params;
        this.bundleHeader = bundleHeader;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        // measurement service
        IMeasurementService measurementService = AnalyticsService.getConnectedService(owner);
        if(measurementService == null) {
            owner.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service");
            return;
        }
        if(isAuthenticated) {
            // When useDefaultName is set, the params are replaced by null before sending.
            EventParcel params = useDefaultName ? null : this.params;
            owner.sendWithService(measurementService, params, bundleHeader);
        } else {
            try {
                // A null or empty eventName selects logEvent. Any other name goes to
                // setUserPropertyEvent with the logger tag.
                if(TextUtils.isEmpty(eventName)) {
                    measurementService.logEvent(params, bundleHeader);
                } else {
                    measurementService.setUserPropertyEvent(params, eventName, owner.getLogger().tag);
                }
            } catch (RemoteException e) {
                owner.getLogger().getErrorLogger().log("Failed to send event to the service", e);
            }
        }
        AnalyticsService.onServiceCallDone(owner);
    }
}

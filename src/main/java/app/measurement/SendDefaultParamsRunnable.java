/*
 * When run, sends a bundle of default event parameters together with an AppInfo to the connected
 * measurement service.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public final class SendDefaultParamsRunnable implements Runnable {
    public final AnalyticsService host;
    public final Bundle bundle;
    public final AppInfo event;

    public SendDefaultParamsRunnable(AnalyticsService host, Bundle bundle, AppInfo event) {
        this.host = host;
        this.bundle = bundle;
        this.event = event;
    }

    @Override
    public final void run() {
        IMeasurementService service =  AnalyticsService.getConnectedService(host);

        // With no connected service, the parameters are dropped after an error log. Nothing here
        // retries.
        if (service == null) {
            this.host.getLogger().getErrorLogger().log("Failed to send default event parameters to service");
            return;
        }
        try {
            service.setDefaultEventParameters(this.bundle, this.event);
        } catch (RemoteException e) {
            this.host.getLogger().getErrorLogger().info("Failed to send default event parameters to service", e);
        }
    }
}

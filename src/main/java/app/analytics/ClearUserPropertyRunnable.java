/*
 * Task run through AppMeasurementService that captures a package name, a name and a Bundle at
 * construction and, on execute, forwards all three to the service client's
 * clearConditionalUserProperty.
 */
package app.analytics;

import android.os.Bundle;

public final class ClearUserPropertyRunnable extends AppMeasurementService.ServiceTask {
    public final AppMeasurementService service;
    public final String packageName;
    public final String eventName;
    public final Bundle params;

    public ClearUserPropertyRunnable(final AppMeasurementService service, final String packageName, final String eventName, final Bundle params) {
        // Qualified super call, needed because ServiceTask is an inner class bound to the service
        // instance.
        service.super();
        this.service = service;
        this.packageName = packageName;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void execute() {
        AppMeasurementService.getClient(service).clearConditionalUserProperty(packageName, eventName, params);
    }
}

/*
 * Asks the connected measurement service to perform an action on the given params and event name,
 * and hands the returned bytes to the callback through sendBytes.
 */
package app.measurement;

import android.os.RemoteException;

import app.analytics.MeasurementCallback;

public final class ServiceEventTask implements Runnable {

    public final EventParcel params;
    public final String eventName;
    public final MeasurementCallback callback;
    public final AnalyticsService owner;

    public ServiceEventTask(AnalyticsService service, EventParcel params, String eventName, MeasurementCallback callback) {
        this.owner = service;
        this.params = params;
        this.eventName = eventName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] data = null;

        try {
            IMeasurementService measurementService = AnalyticsService.getConnectedService(owner);
            if(measurementService == null) {
                owner.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service to bundle");
                return;
            }

            data = measurementService.performAction(params, eventName);
            // onServiceCallDone runs only after a successful remote call.
            AnalyticsService.onServiceCallDone(owner);
        } catch (RemoteException e) {
            owner.getLogger().getErrorLogger().log("Failed to send event to the service to bundle", e);
        } finally {
            // The finally block runs on every path, including the early return, so the callback
            // always gets sendBytes, with null data when no service is connected or the remote
            // call fails.
            owner.sendBytes(callback, data);
        }
    }
}

package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.analytics.MeasurementCallback;

public final class ServiceDispatchTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback callback;
    public final EventParcel place;
    public final String origin;

    public ServiceDispatchTask( AppMeasurementDynamiteService service, MeasurementCallback callback,
                               EventParcel place, String origin) {
        this.service = service;
        this.callback = callback;
        this.place = place;
        this.origin = origin;
    }

    @Override
    public final void run() {
        // Reads service.do__2 only when the task runs, not when it is built, then sends the captured
        // place and origin through the engine's service client; the callback gets the bytes.
        new ServiceEventTask(service.do__2.getServiceClient(), place, origin, callback).run();
    }
}

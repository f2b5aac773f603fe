/*
 * Tracks the binding to the measurement service. On connect it keeps the binder's in-process
 * interface in AnalyticsService.service, and on disconnect it clears that field.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Keeps AnalyticsService's service interface while the engine's measurement service is bound. */
public final class ServiceConnectionListener implements ServiceConnection {
    public final AnalyticsService service;

    public ServiceConnectionListener(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // queryLocalInterface returns the implementation only when the binder lives in this
        // process; a remote binder, like a null one, leaves the field unchanged and logs an error.
        IInterface local = binder == null ? null
                : binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (local instanceof IMeasurementService) {
            service.service = (IMeasurementService) local;
        } else {
            service.getLogger().getErrorLogger().log("Measurement service is not in this process");
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service.service = null;
    }
}

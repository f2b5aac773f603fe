/*
 * Runs a user-property query against the connected measurement service and hands the list back
 * through a shared AtomicReference. The whole run holds the reference's monitor and calls notify
 * in finally, so a thread waiting on that object is woken once a result is set. Every path sets
 * the result, with an empty list standing in on failure.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class GetUserPropertiesTask implements Runnable {

    public final AnalyticsService service;
    public final AtomicReference result;
    public final String packageName;
    public final String name;
    public final String origin;
    public final boolean includeDefault;
    public final AppInfo callInfo;


    public GetUserPropertiesTask(AnalyticsService service, AtomicReference result,
                                 String packageName, String name, String origin,
                                 boolean includeDefault, AppInfo callInfo) {
        this.service = service;
        this.result = result;
        this.packageName = packageName;
        this.name = name;
        this.origin = origin;
        this.includeDefault = includeDefault;
        this.callInfo = callInfo;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                // This local shadows the field of the same name, so this.service is the
                // AnalyticsService and service is the remote interface.
                IMeasurementService service = AnalyticsService.getConnectedService(this.service);
                if (null == service) {
                    this.service.getLogger().getErrorLogger().log("(legacy) Failed to get user properties; not connected to service", Logger.sanitizeName(packageName), name, origin);
                    result.set(Collections.emptyList());
                    return;
                }
                // An empty package name queries through call info; otherwise the query goes by
                // package name and skips callInfo.
                if (TextUtils.isEmpty(packageName)) {
                    result.set(service.getUserProperties(name, origin, includeDefault, callInfo));
                } else {
                    result.set(service.getUserPropertiesByName(packageName, name, origin, includeDefault));
                }
                AnalyticsService.onServiceCallDone(this.service);
            } catch (RemoteException e) {
                this.service.getLogger().getErrorLogger().log("(legacy) Failed to get user properties; remote exception", Logger.sanitizeName(packageName), name, e);
                result.set(Collections.emptyList());
            } finally {
                // The notify must happen while holding the monitor, which the enclosing
                // synchronized block guarantees.
                result.notify();
            }
        }
    }
}

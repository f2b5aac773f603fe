/*
 * Task that resets the outer AppMeasurementService's pending events, then creates and initializes
 * its measurement client. Validating the origin decides whether the package name, app id and tag
 * are passed on. That choice also selects the client kind and how the two values read from the
 * context are combined. Any exception is handed to the outer service's error handler.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import app.wrapper.ObjectWrapper;

public final class ConnectTask extends AppMeasurementService.ServiceTask {
    public final String packageName;
    public final String appId;
    public final Context context;
    public final Bundle extras;
    public final AppMeasurementService outer;

    public ConnectTask(AppMeasurementService service, String packageName, String appId, Context context, Bundle bundle) {
        service.super();
        outer = service;
        this.packageName = packageName;
        this.appId = appId;
        this.context = context;
        this.extras = bundle;
    }

    @Override
    public final void execute() {
        try {
            // The pending events are replaced with an empty list first, even if connecting fails
            // later.
            AppMeasurementService.setPendingEvents(outer, new ArrayList<>());
            String packageNameArg;
            String appIdArg;
            String deferredEvents;
            // The package name, app id and the service's tag are passed on only for a valid
            // origin; otherwise all three stay null.
            if (AppMeasurementService.isValidOrigin(outer, packageName, appId)) {
                appIdArg = appId;
                packageNameArg = packageName;
                deferredEvents = AppMeasurementService.getTag(outer);
            } else {
                deferredEvents = null;
                packageNameArg = null;
                appIdArg = null;
            }
            AppMeasurementService.ensureInitialized(context);
            boolean success = false;
            // success is true when forced or when the origin was valid, and it is passed to
            // createClient.
            if (AppMeasurementService.isForced()) {
                success = true;
            } else if (packageNameArg != null) {
                success = true;
            }
            AppMeasurementService.setClient(outer, outer.createClient(context, success));
            // When no client was created, a warning is logged and the method returns without
            // initializing anything.
            if (AppMeasurementService.getClient(outer) == null) {
                Log.w(AppMeasurementService.getTag(outer), "Failed to connect to measurement client.");
                return;
            }

            int sessionId = AppMeasurementService.getSessionId(context);
            int size = AppMeasurementService.getSize(context);

            int maxVersion;
            boolean disableNewEvents;
            // Example: with success, sessionId 5 and size 3 give maxVersion 5 and disableNewEvents
            // true; without success, sessionId 0 and size 7 give maxVersion 7 and false.
            if (success) {
                maxVersion = Math.max(sessionId, size);
                disableNewEvents = size < sessionId;
            } else {
                disableNewEvents = sessionId > 0;
                maxVersion = sessionId > 0 ? sessionId : size;
            }

            InitializationParams f = new InitializationParams(31049L, maxVersion, disableNewEvents, deferredEvents, packageNameArg, appIdArg, extras);
            AppMeasurementService.getClient(outer).initialize(ObjectWrapper.wrap(context), f, timestamp);
        } catch (Exception e) {
            AppMeasurementService.handleError(outer, e, true, false);
        }
    }
}

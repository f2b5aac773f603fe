package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.measurement.EventName;

/**
 * The measurement client of the app's process: it loads the measurement module, starts it with the app's
 * parameters and hands it, on its own thread, the activity lifecycle, screens, listeners and settings.
 */
public class AppMeasurementService {
    /** The class of the measurement module, loaded by name. */
    public static final String MODULE_CLASS = "com.google.android.gms.measurement.internal.AppMeasurementDynamiteService";
    public static volatile Context appContext;

    public final String tag = "FA";
    public final ExecutorService executor;
    public final List<Pair<EventName, ListenerProxy>> listeners = new ArrayList<>();
    public List<Object> pendingEvents;
    public volatile MeasurementModule client;
    public volatile boolean connectFailed;

    public AppMeasurementService(Context context, String packageName, String appId, Bundle extras) {
        executor = ExecutorHolder.getExecutorFactory().createExecutor(runnable -> new Thread(runnable, "measurement-client"), 1);
        run(new ConnectTask(this, packageName, appId, context, extras));
        Context application = context.getApplicationContext();
        if (application instanceof Application) {
            ((Application) application).registerActivityLifecycleCallbacks(new ServiceConnection());
        }
    }

    /** A call for the module, run in order on the client's thread. */
    public abstract class ServiceTask implements Runnable {
        public final long timestamp;
        public final long callbackId;
        public final boolean reportErrors;

        public ServiceTask() {
            this(true);
        }

        public ServiceTask(boolean reportErrors) {
            this.timestamp = System.currentTimeMillis();
            this.callbackId = SystemClock.elapsedRealtime();
            this.reportErrors = reportErrors;
        }

        @Override
        public void run() {
            if (connectFailed) {
                onFailure();
                return;
            }
            try {
                execute();
            } catch (Exception e) {
                handleError(AppMeasurementService.this, e, false, reportErrors);
                onFailure();
            }
        }

        public abstract void execute();

        public void onFailure() {
        }
    }

    /** Hands the activity lifecycle to the module. */
    public class ServiceConnection implements Application.ActivityLifecycleCallbacks {
        public final AppMeasurementService service = AppMeasurementService.this;

        @Override
        public void onActivityPaused(Activity activity) {
            run(new PauseCallback(this, activity));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            run(new ActivityStopCallback(this, activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** The module's side of an event listener. */
    public static class ListenerProxy {
        public final EventName listener;

        public ListenerProxy(EventName listener) {
            this.listener = listener;
        }

        public void onEvent(String origin, String name, Bundle params, long timestamp) {
            listener.onEvent(origin, name, params, timestamp);
        }
    }

    public final void run(ServiceTask task) {
        executor.execute(ExecutorHolder2.getExecutor().wrapRunnable(task));
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        run(new ScreenNameTask(this, activity, screenName, screenClass));
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        run(new SetEnabledTask(this, enabled));
    }

    public final void registerOnMeasurementEventListener(EventName listener) {
        run(new EventListenerRegistrar(this, listener));
    }

    public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
        run(new ClearUserPropertyRunnable(this, name, origin, params));
    }

    public final void logHealthData(String message, Object data) {
        run(new ScreenEventTask(this, false, 5, message, data, null, null));
    }

    /** The current screen's class, waiting at most timeoutMillis for the module. */
    public final String getCurrentScreenClass(long timeoutMillis) {
        BundleReceiver receiver = new BundleReceiver();
        run(new ScreenTracker(this, receiver));
        return receiver.getString(timeoutMillis);
    }

    /** Loads the measurement module; null when it can't be had. */
    public MeasurementModule createClient(Context context, boolean useModule) {
        try {
            return (MeasurementModule) Class.forName(MODULE_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            handleError(this, e, true, false);
            return null;
        }
    }

    public static MeasurementModule getClient(AppMeasurementService service) {
        return service.client;
    }

    public static void setClient(AppMeasurementService service, MeasurementModule client) {
        service.client = client;
    }

    public static String getTag(AppMeasurementService service) {
        return service.tag;
    }

    public static List<Pair<EventName, ListenerProxy>> getListeners(AppMeasurementService service) {
        return service.listeners;
    }

    public static void setPendingEvents(AppMeasurementService service, List<Object> events) {
        service.pendingEvents = events;
    }

    /** Whether the client was given its own package and app id. */
    public static boolean isValidOrigin(AppMeasurementService service, String packageName, String appId) {
        return !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appId);
    }

    /** Whether the module must be used even without an origin: never here. */
    public static boolean isForced() {
        return false;
    }

    public static void ensureInitialized(Context context) {
        synchronized (AppMeasurementService.class) {
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
        }
    }

    /** The version of the module installed with Play services; 0 when Play services is not installed. */
    public static int getSessionId(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The version of the module that the app holds: 1 when its class is there, else 0. */
    public static int getSize(Context context) {
        try {
            Class.forName(MODULE_CLASS);
            return 1;
        } catch (ClassNotFoundException e) {
            return 0;
        }
    }

    /** Logs the error; a failed connect stops every later call. */
    public static void handleError(AppMeasurementService service, Exception e, boolean connectFailed, boolean report) {
        service.connectFailed |= connectFailed;
        if (report) {
            Log.w(service.tag, "Error with data collection. Data lost.", e);
        } else {
            Log.w(service.tag, "Error with data collection.", e);
        }
    }
}

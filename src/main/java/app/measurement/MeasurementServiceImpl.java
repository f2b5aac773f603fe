/*
 * Implements the measurement service calls by running each piece of storage work on the engine's
 * worker thread and blocking the calling thread until it finishes. Most calls first check their
 * arguments, often through appIdOf. They then store a value through store, hand a task object to
 * onWorker, or run a query through listOnWorker and return its list. getAppInstanceId also creates
 * and saves a random id the first time an app asks without one.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import account.service.Preconditions;

/**
 * The engine's side of IMeasurementService: each call runs on the engine's worker thread, where the data is
 * stored in AppStorage, and returns when that work is done.
 */
public final class MeasurementServiceImpl extends MeasurementServiceStub {
    public final AppContext engine;

    public MeasurementServiceImpl(AppContext engine) {
        this.engine = engine;
    }

    /**
     * Submits the work and waits on its Future; an interrupt, or an exception thrown by the work,
     * comes back as an IllegalStateException whose cause is the InterruptedException or
     * ExecutionException.
     */
    public final <T> T onWorker(Callable<T> work) {
        try {
            return engine.getExecutor().submitToWorker(work).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Measurement work failed", e);
        }
    }

    /**
     * Several calls use this only for its checks on appInfo and its appId and discard the returned
     * id.
     */
    public static String appIdOf(AppInfo appInfo) {
        Preconditions.checkNotNull(appInfo);
        return Preconditions.checkNotEmpty(appInfo.appId);
    }

    /**
     * The insert runs inside a worker task and the caller waits for it; replace goes straight to
     * AppStorage.insert.
     */
    public final void store(String kind, String appId, String name, String origin, android.os.Parcelable value, boolean replace) {
        onWorker(() -> {
            engine.getStorage().insert(kind, appId, name, origin, value, replace);
            return null;
        });
    }

    /** Runs the task on the worker thread and returns when it is done. */
    public final void onWorker(Runnable task) {
        // Executors.callable wraps the Runnable in a Callable that returns null, so both forms
        // share one wait-and-wrap path.
        onWorker(Executors.callable(task));
    }

    @SuppressWarnings("unchecked")
    public final <T> List<T> listOnWorker(Callable<?> query) {
        // The cast is unchecked: a query returning another element type is not caught here, but
        // fails with ClassCastException when the caller reads an element.
        return (List<T>) onWorker(query);
    }

    public static AppContext getEngine(MeasurementServiceImpl service) {
        return service.engine;
    }

    @Override
    public final void logEvent(EventParcel event, AppInfo appInfo) {
        Preconditions.checkNotNull(event);
        // The app id is checked and taken from appInfo before the task is built, so a bad appInfo
        // fails before any work is queued.
        onWorker(new ClearConditionalPropertiesTask(this, event, appIdOf(appInfo)));
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String event, String origin, String packageName) {
        Preconditions.checkNotEmpty(packageName);
        // The named event gets an empty parameter bundle and the given timestamp.
        onWorker(new ClearConditionalPropertiesTask(this, new EventParcel(event, new EventParams(new Bundle()), origin, timestamp), packageName));
    }

    @Override
    public final void setUserProperty(UserPropertyValue property, AppInfo appInfo) {
        Preconditions.checkNotEmpty(property.name);
        // Stored with replace set, under the property's name and origin.
        store(AppStorage.USER_PROPERTY, appIdOf(appInfo), property.name, property.origin, property, true);
    }

    @Override
    public final void setUserPropertyEvent(EventParcel value, String packageName, String originId) {
        Preconditions.checkNotNull(value);
        Preconditions.checkNotEmpty(packageName);
        onWorker(new ClearConditionalPropertiesTask(this, value, packageName));
    }

    @Override
    public final List<Route> getConditionalUserProperties(String origin, String name, AppInfo appInfo) {
        appIdOf(appInfo);
        return listOnWorker(new ResultCallable(this, appInfo, origin, name));
    }

    @Override
    public final List<Route> getConditionalUserPropertiesByOrigin(String packageName, String origin, String name) {
        return listOnWorker(new DeepLinkLookupTask(this, Preconditions.checkNotEmpty(packageName), origin, name));
    }

    @Override
    public final void addConditionalUserProperty(Route property) {
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.location.name);
        Preconditions.checkNotEmpty(property.key);
        onWorker(new ServiceDispatchRunnable(this, property));
    }

    @Override
    public final void clearConditionalUserProperty(Route property, AppInfo appInfo) {
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.location.name);
        appIdOf(appInfo);
        onWorker(new DeepLinkFetchTask(this, property, appInfo));
    }

    @Override
    public final List<UserPropertyValue> getUserPropertiesAll(AppInfo appInfo, boolean includeDeleted) {
        appIdOf(appInfo);
        // Passes null for name and origin, where getUserProperties passes the caller's values.
        return listOnWorker(new FilterCallable(this, appInfo, null, null));
    }

    @Override
    public final List<UserPropertyValue> getUserProperties(String name, String origin, boolean includeDeleted, AppInfo appInfo) {
        appIdOf(appInfo);
        return listOnWorker(new FilterCallable(this, appInfo, name, origin));
    }

    @Override
    public final List<UserPropertyValue> getUserPropertiesByName(String appId, String property, String origin, boolean includeDeleted) {
        return listOnWorker(new QueryCallable(this, Preconditions.checkNotEmpty(appId), property, origin));
    }

    @Override
    public final void beginAdUnitExposure(AppInfo appInfo) {
        // Only the app id checks run here.
        appIdOf(appInfo);
    }

    @Override
    public final void endAdUnitExposure(AppInfo appInfo) {
        appIdOf(appInfo);
    }

    /** Stores the event and returns it as the engine stored it, as parcel bytes. */
    @Override
    public final byte[] performAction(EventParcel event, String origin) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(origin);
        // The returned bytes are written from the event object passed in, after the worker task
        // has finished with it.
        onWorker(new ClearConditionalPropertiesTask(this, event, origin));
        // The parcel comes from the platform pool and is recycled once its bytes are marshalled.
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public final void resetData(AppInfo appInfo) {
        appIdOf(appInfo);
        onWorker(new DispatchRunnable(this, appInfo));
    }

    @Override
    public final void disconnect(AppInfo appInfo) {
        appIdOf(appInfo);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) {
        // A null bundle is stored as an empty one, with replace set, an empty name and a null
        // origin.
        store(AppStorage.DEFAULT_PARAMETERS, appIdOf(appInfo), "", null, bundle == null ? new Bundle() : bundle, true);
    }

    /** The app instance id the caller holds, or else the one the engine keeps for the app. */
    @Override
    public final String getAppInstanceId(AppInfo appInfo) {
        String appId = appIdOf(appInfo);
        // A non-empty id supplied by the caller wins, and no preference is read.
        if (!TextUtils.isEmpty(appInfo.appInstanceId)) {
            return appInfo.appInstanceId;
        }
        return onWorker(() -> {
            // For app id com.example.app the key is app_instance_id:com.example.app.
            String key = "app_instance_id:" + appId;
            String id = engine.getConfig().getPreferences().getString(key, null);
            if (id == null) {
                // A random UUID without its dashes, which is 32 hex characters; apply updates the
                // in-memory preferences at once and writes the file in the background.
                id = UUID.randomUUID().toString().replace("-", "");
                engine.getConfig().getPreferences().edit().putString(key, id).apply();
            }
            return id;
        });
    }
}

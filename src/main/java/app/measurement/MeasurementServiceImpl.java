package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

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

    public final <T> T onWorker(Callable<T> work) {
        try {
            return engine.getExecutor().submitToWorker(work).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Measurement work failed", e);
        }
    }

    public static String appIdOf(AppInfo appInfo) {
        Preconditions.checkNotNull(appInfo);
        return Preconditions.checkNotEmpty(appInfo.appId);
    }

    public final void store(String kind, String appId, String name, String origin, android.os.Parcelable value, boolean replace) {
        onWorker(() -> {
            engine.getStorage().insert(kind, appId, name, origin, value, replace);
            return null;
        });
    }

    public final List<UserPropertyValue> userProperties(String appId, String name, String origin) {
        List<UserPropertyValue> result = new ArrayList<>();
        for (UserPropertyValue property : onWorker(() -> engine.getStorage().query(AppStorage.USER_PROPERTY, appId, UserPropertyValue.CREATOR))) {
            if ((TextUtils.isEmpty(name) || name.equals(property.name)) && (TextUtils.isEmpty(origin) || origin.equals(property.origin))) {
                result.add(property);
            }
        }
        return result;
    }

    public final List<Route> conditionalProperties(String appId, String origin) {
        List<Route> result = new ArrayList<>();
        for (Route route : onWorker(() -> engine.getStorage().query(AppStorage.CONDITIONAL_PROPERTY, appId, Route.CREATOR))) {
            if (TextUtils.isEmpty(origin) || origin.equals(route.label)) {
                result.add(route);
            }
        }
        return result;
    }

    @Override
    public final void logEvent(EventParcel event, AppInfo appInfo) {
        Preconditions.checkNotNull(event);
        store(AppStorage.EVENT, appIdOf(appInfo), event.name, event.origin, event, false);
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String event, String origin, String packageName) {
        Preconditions.checkNotEmpty(packageName);
        store(AppStorage.EVENT, packageName, event, origin, new EventParcel(event, new EventParams(new Bundle()), origin, timestamp), false);
    }

    @Override
    public final void setUserProperty(UserPropertyValue property, AppInfo appInfo) {
        Preconditions.checkNotEmpty(property.name);
        store(AppStorage.USER_PROPERTY, appIdOf(appInfo), property.name, property.origin, property, true);
    }

    @Override
    public final void setUserPropertyEvent(EventParcel value, String packageName, String originId) {
        Preconditions.checkNotNull(value);
        Preconditions.checkNotEmpty(packageName);
        store(AppStorage.EVENT, packageName, value.name, value.origin, value, false);
    }

    @Override
    public final List<Route> getConditionalUserProperties(String packageName, String originId, AppInfo appInfo) {
        return conditionalProperties(appIdOf(appInfo), originId);
    }

    @Override
    public final List<Route> getConditionalUserPropertiesByOrigin(String packageName, String originId, String triggerEventName) {
        return conditionalProperties(Preconditions.checkNotEmpty(packageName), originId);
    }

    @Override
    public final void addConditionalUserProperty(Route property) {
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.location.name);
        store(AppStorage.CONDITIONAL_PROPERTY, Preconditions.checkNotEmpty(property.key), property.location.name, property.label, property, true);
    }

    @Override
    public final void clearConditionalUserProperty(Route property, AppInfo appInfo) {
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.location.name);
        String appId = appIdOf(appInfo);
        onWorker(() -> {
            engine.getStorage().delete(AppStorage.CONDITIONAL_PROPERTY, appId, property.location.name);
            return null;
        });
    }

    @Override
    public final List<UserPropertyValue> getUserPropertiesAll(AppInfo appInfo, boolean includeDeleted) {
        return userProperties(appIdOf(appInfo), null, null);
    }

    @Override
    public final List<UserPropertyValue> getUserProperties(String name, String origin, boolean includeDeleted, AppInfo appInfo) {
        return userProperties(appIdOf(appInfo), name, origin);
    }

    @Override
    public final List<UserPropertyValue> getUserPropertiesByName(String appId, String property, String origin, boolean includeDeleted) {
        return userProperties(Preconditions.checkNotEmpty(appId), property, origin);
    }

    @Override
    public final void beginAdUnitExposure(AppInfo appInfo) {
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
        store(AppStorage.EVENT, origin, event.name, event.origin, event, false);
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public final void resetData(AppInfo appInfo) {
        String appId = appIdOf(appInfo);
        onWorker(() -> {
            engine.getStorage().deleteApp(appId);
            return null;
        });
    }

    @Override
    public final void disconnect(AppInfo appInfo) {
        appIdOf(appInfo);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) {
        store(AppStorage.DEFAULT_PARAMETERS, appIdOf(appInfo), "", null, bundle == null ? new Bundle() : bundle, true);
    }

    /** The app instance id the caller holds, or else the one the engine keeps for the app. */
    @Override
    public final String getAppInstanceId(AppInfo appInfo) {
        String appId = appIdOf(appInfo);
        if (!TextUtils.isEmpty(appInfo.appInstanceId)) {
            return appInfo.appInstanceId;
        }
        return onWorker(() -> {
            String key = "app_instance_id:" + appId;
            String id = engine.getConfig().getPreferences().getString(key, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                engine.getConfig().getPreferences().edit().putString(key, id).apply();
            }
            return id;
        });
    }
}

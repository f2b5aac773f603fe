/*
 * Takes the place of the measurement module but runs no measurement engine, since do__2 is never
 * set here. Each interface call only lands in calls, which wakes any thread blocked in awaitCalls.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.AppMeasurementService;
import app.analytics.BundleReceiver;
import app.analytics.InitializationParams;
import app.analytics.MeasurementModule;
import app.measurement.AppContext;
import app.wrapper.ObjectWrapper;

/**
 * Stand-in for Play services' dynamite measurement service, the module that app.analytics.AppMeasurementService
 * loads by this class name. It records each call (its name and arguments, wrapped objects unwrapped) in calls,
 * keeps the current screen and the data-collection switch, and answers getCurrentScreenClass from that screen.
 */
public final class AppMeasurementDynamiteService implements MeasurementModule {
    public final List<List<Object>> calls = new ArrayList<>();
    /** The module's measurement engine, which app.measurement.ServiceDispatchTask reaches; the stand-in runs none. */
    public AppContext do__2;
    public String screenClass;
    public boolean dataCollectionEnabled = true;

    private synchronized void record(Object... call) {
        calls.add(Arrays.asList(call));
        notifyAll();
    }

    /** Waits until count calls have come, at most timeoutMillis. */
    public synchronized List<List<Object>> awaitCalls(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            // The floor of 1 ms keeps wait from getting 0, which would wait with no time limit.
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(calls);
    }

    @Override
    public void initialize(ObjectWrapper context, InitializationParams params, long timestamp) {
        record("initialize", ObjectWrapper.unwrap(context), params, timestamp);
    }

    @Override
    public void onActivityPaused(ObjectWrapper activity, long timestamp) {
        record("onActivityPaused", ObjectWrapper.unwrap(activity), timestamp);
    }

    @Override
    public void onActivityStopped(ObjectWrapper activity, long timestamp) {
        record("onActivityStopped", ObjectWrapper.unwrap(activity), timestamp);
    }

    @Override
    public void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp) {
        this.screenClass = screenClass;
        record("setCurrentScreen", ObjectWrapper.unwrap(activity), screenName, screenClass, timestamp);
    }

    @Override
    public void getCurrentScreenClass(BundleReceiver receiver) {
        Bundle answer = new Bundle();
        answer.putString(BundleReceiver.KEY, screenClass);
        record("getCurrentScreenClass");
        receiver.receive(answer);
    }

    @Override
    public void setDataCollectionEnabled(boolean enabled) {
        dataCollectionEnabled = enabled;
        record("setDataCollectionEnabled", enabled);
    }

    @Override
    public void registerOnMeasurementEventListener(AppMeasurementService.ListenerProxy listener) {
        record("registerOnMeasurementEventListener", listener);
    }

    @Override
    public void clearConditionalUserProperty(String name, String origin, Bundle params) {
        record("clearConditionalUserProperty", name, origin, params);
    }

    @Override
    public void logHealthData(int level, String message, ObjectWrapper data, ObjectWrapper data2, ObjectWrapper data3) {
        // data2 and data3 are left out of the record.
        record("logHealthData", level, message, ObjectWrapper.unwrap(data));
    }
}

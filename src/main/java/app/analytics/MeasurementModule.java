package app.analytics;

import android.os.Bundle;

import app.wrapper.ObjectWrapper;

/**
 * The measurement module that AppMeasurementService loads (Play services' dynamite measurement service): the
 * client hands it its start parameters, the activity lifecycle, screens, listeners and settings.
 */
public interface MeasurementModule {
    void initialize(ObjectWrapper context, InitializationParams params, long timestamp);

    void onActivityPaused(ObjectWrapper activity, long timestamp);

    void onActivityStopped(ObjectWrapper activity, long timestamp);

    void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp);

    void getCurrentScreenClass(BundleReceiver receiver);

    void setDataCollectionEnabled(boolean enabled);

    void registerOnMeasurementEventListener(AppMeasurementService.ListenerProxy listener);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void logHealthData(int level, String message, ObjectWrapper data, ObjectWrapper data2, ObjectWrapper data3);
}

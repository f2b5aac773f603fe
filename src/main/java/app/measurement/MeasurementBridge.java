/*
 * Defines the measurement operations callers can reach: setting the user id, default event
 * parameters and current screen; reading the app, GMP and instance ids, the screen name, user
 * properties and conditional user properties; logging events; and generating event ids.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBridge {
    void setUserId(String userId);
    void setDefaultEventParameters(Bundle params);
    String getAppId();
    List<Bundle> getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String appId);
    String getGmpAppId();
    String getAppInstanceId();
    void logEvent(String origin, String name, Bundle params);
    String getCurrentScreenName();
    void setCurrentScreen(String screenName);
    Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);
    long generateEventId();
    void clearConditionalUserProperty(String origin, String name, Bundle params);
}

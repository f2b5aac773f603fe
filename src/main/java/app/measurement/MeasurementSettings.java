/*
 * Gathers the startup values for measurement from an optional InitializationParams, together with
 * the application context and a session id. When params are given, it copies the ids, locale tag,
 * first-open timestamp and data-collection flag out of them. Otherwise data collection stays
 * enabled and the other fields keep Java defaults.
 */
package app.measurement;

import account.service.Preconditions;

import android.content.Context;
import android.os.Bundle;

import app.analytics.InitializationParams;

public final class MeasurementSettings {

    public final Context appContext;
    public InitializationParams settings;
    public Boolean defaultDataCollectionEnabled;
    public boolean dataCollectionEnabled;
    public Long sessionId;
    public long firstOpenTimestamp;
    public String appInstanceId;
    public String appId;
    public String localeTag;

    public MeasurementSettings(Context context, InitializationParams settings, Long sessionId) {
        // Data collection defaults to enabled, and this default is kept when no settings are
        // passed.
        this.dataCollectionEnabled = true;

        Preconditions.checkNotNull(context);
        // Both the given context and its application context must be non-null. Only the
        // application context is stored.
        Context applicationContext = context.getApplicationContext();

        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;

        this.sessionId = sessionId;

        if (settings != null) {
            this.settings = settings;
            // The field names do not match across the two classes: appId comes from instanceId,
            // appInstanceId from lastExplicitSetProperty, localeTag from pairedAppId,
            // firstOpenTimestamp from sessionTimeout, and dataCollectionEnabled from isAuditLog.
            // Keep this mapping when renaming either side.
            this.appId = settings.instanceId;
            this.appInstanceId = settings.lastExplicitSetProperty;
            this.localeTag = settings.pairedAppId;
            this.firstOpenTimestamp = settings.sessionTimeout;
            this.dataCollectionEnabled = settings.isAuditLog;
            Bundle bundle = settings.eventTrigger;

            // defaultDataCollectionEnabled stays null when there are no settings or no
            // eventTrigger bundle. When the bundle lacks the key, it becomes true.
            if (bundle != null) {
                this.defaultDataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}

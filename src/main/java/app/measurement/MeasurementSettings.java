package app.measurement;

import account.service.Preconditions;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsSettings;

public final class MeasurementSettings {

    public final Context appContext;
    public AnalyticsSettings settings;
    public Boolean defaultDataCollectionEnabled;
    public boolean dataCollectionEnabled;
    public Long sessionId;
    public long firstOpenTimestamp;
    public String appInstanceId;
    public String appId;
    public String localeTag;

    public MeasurementSettings(Context context, AnalyticsSettings settings, Long sessionId) {
        // Stays true when settings is null.
        this.dataCollectionEnabled = true;

        Preconditions.checkNotNull(context);
        // Only the application context is kept, so a short-lived context such as an Activity is
        // not retained.
        Context applicationContext = context.getApplicationContext();

        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;

        this.sessionId = sessionId;

        if (settings != null) {
            this.settings = settings;
            this.appId = settings.appId;
            this.appInstanceId = settings.appInstanceId;
            this.localeTag = settings.localeTag;
            this.firstOpenTimestamp = settings.firstOpenTimestamp;
            this.dataCollectionEnabled = settings.dataCollectionEnabled;
            Bundle bundle = settings.defaults;

            // defaultDataCollectionEnabled stays null without a defaults bundle. A bundle missing
            // the key yields true.
            if (bundle != null) {
                this.defaultDataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}

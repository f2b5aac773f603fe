/*
 * Holds the engine's settings in one private shared-preferences file, which is opened during
 * onInitialize. Typed wrappers cover each stored value, and helpers read and set the
 * measurement-enabled switch.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The engine's persisted settings: one shared-preferences file. */
public final class PreferenceStore extends AppComponentBase {
    /**
     * Null until onInitialize runs, so read it through getPreferences, which checks initialization
     * first.
     */
    public SharedPreferences preferences;
    public final LongPreference lastEngagementTime = new LongPreference(this, "last_engagement_time", 0L);
    public final BooleanPreference deepLinkState = new BooleanPreference(this, "deferred_deep_link_retrieved", false);
    public final LongPreference retryCounter = new LongPreference(this, "deferred_deep_link_attempts", 0L);
    /**
     * The default is 1800000 ms, that is 30 minutes.
     */
    public final LongPreference sessionTimeout = new LongPreference(this, "session_timeout", 1800000L);
    public final BooleanPreference measurementEnabled = new BooleanPreference(this, "measurement_enabled", true);

    public PreferenceStore(AppContext host) {
        super(host);
    }

    public final void setEnabled(boolean enabled) {
        measurementEnabled.store(enabled);
    }

    /** Whether collection is switched off. */
    public final boolean isDisabled() {
        // measurementEnabled defaults to true, so collection counts as enabled until
        // setEnabled(false) is stored.
        return !measurementEnabled.getValue();
    }

    @Override
    public final boolean onInitialize() {
        preferences = getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        return true;
    }

    public final SharedPreferences getPreferences() {
        checkInitialized();
        return preferences;
    }
}

package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The engine's persisted settings: one shared-preferences file. */
public final class PreferenceStore extends AppComponentBase {
    public SharedPreferences preferences;

    public PreferenceStore(AppContext host) {
        super(host);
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

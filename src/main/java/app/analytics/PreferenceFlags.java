/*
 * Resolves flag keys from a shared-preferences file. One instance per file name is cached in a
 * static map, and the synchronized methods below read and clear that map.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Flag values kept in one of the app's shared-preferences files. */
public final class PreferenceFlags implements Resolver {
    /**
     * Keyed by file name; openPreferences and reset change it under the class lock.
     */
    public static final Map<String, PreferenceFlags> files = new HashMap<>();

    public final SharedPreferences preferences;

    public PreferenceFlags(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The first call for a name opens the file in private mode. Later calls with the same name
     * return the same instance, even when they pass another context.
     */
    public static synchronized PreferenceFlags openPreferences(Context context, String name) {
        PreferenceFlags flags = files.get(name);
        if (flags == null) {
            flags = new PreferenceFlags(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            files.put(name, flags);
        }
        return flags;
    }

    /**
     * Empties the cache, so the next open creates new instances; instances handed out before keep
     * working.
     */
    public static synchronized void reset() {
        files.clear();
    }

    @Override
    public final Object resolve(String key) {
        // A key the file lacks gives null.
        return preferences.getAll().get(key);
    }
}

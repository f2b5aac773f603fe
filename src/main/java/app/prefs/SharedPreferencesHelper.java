/*
 * Reads and writes string settings in one private preferences file, opened lazily through the
 * application context on first use and cached in a static field shared by both methods.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvono.OhBikeApplication;

public class SharedPreferencesHelper {
    public static String fileName = "sp_config.cfg";
    public static SharedPreferences prefs;

    public static String getString(String key, String defaultValue) {
        if (prefs == null) {
            prefs = OhBikeApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defaultValue);
    }

    public static synchronized void putString2(String key, String val) {
        if (prefs == null) {
            prefs = OhBikeApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        // commit() writes synchronously, so the value has been stored by the time putString2
        // returns.
        prefs.edit().putString(key, val).commit();
    }
}

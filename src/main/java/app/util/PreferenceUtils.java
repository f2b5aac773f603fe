/*
 * Stores and reads single values in the private "share_data" SharedPreferences file. putPreference
 * picks the typed setter from the value's runtime class, and getPreference picks the getter from
 * the default's class, so a read must pass a default of the type that was written.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static boolean hasPreference(Context c, String name) {
        SharedPreferences sp = c.getSharedPreferences("share_data",
                Context.MODE_PRIVATE);
        return sp.contains(name);
    }
    public static void putPreference(Context c, String name, Object obj) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (obj instanceof String) {
            editor.putString(name, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(name, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(name, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(name, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(name, (Long) obj);
        } else {
            // Other types are stored as their toString text; a null obj throws here.
            editor.putString(name, obj.toString());
        }
        // commit writes synchronously, so the value is persisted when this returns.
        editor.commit();
    }

    public static Object getPreference(Context c, String name, Object defaultVal) {
        SharedPreferences sp = c.getSharedPreferences("share_data", Context.MODE_PRIVATE);

        if (defaultVal instanceof String) {
            return sp.getString(name, (String) defaultVal);
        } else if (defaultVal instanceof Integer) {
            // A key stored under another type makes the typed getter throw ClassCastException.
            return sp.getInt(name, (Integer) defaultVal);
        } else if (defaultVal instanceof Boolean) {
            return sp.getBoolean(name, (Boolean) defaultVal);
        } else if (defaultVal instanceof Float) {
            return sp.getFloat(name, (Float) defaultVal);
        } else if (defaultVal instanceof Long) {
            return sp.getLong(name, (Long) defaultVal);
        }
        // A null default, or one of any other type, returns null without reading.
        return null;
    }

    public static void removePreference(Context c, String name) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(name);
        editor.commit();
    }
}

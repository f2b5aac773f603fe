/*
 * Looks up one key through the provider at CONTENT_URI, passing the key as the only selection
 * argument, and reads column 1 of the first row. getBoolean turns that text into a boolean with
 * the same two patterns the boolean flag uses.
 */
package app.proto;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import app.analytics.FlagPatterns;

/** Reads one Gservices value through the Gservices content provider (a row of key and value per key asked). */
public final class GservicesQuery {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null)) {
            // A null cursor, an empty result or a null value each give the caller's default.
            if (cursor == null || !cursor.moveToFirst()) {
                return defaultValue;
            }
            String value = cursor.getString(1);
            return value != null ? value : defaultValue;
        }
    }

    public static Boolean getBoolean(ContentResolver resolver, String key, boolean defaultValue) {
        // Null as the default lets missing or unmatched text fall through to defaultValue.
        String value = getString(resolver, key, null);
        if (value != null) {
            if (FlagPatterns.bypassPattern.matcher(value).matches()) {
                return true;
            }
            if (FlagPatterns.falsePattern.matcher(value).matches()) {
                return false;
            }
        }
        return defaultValue;
    }
}

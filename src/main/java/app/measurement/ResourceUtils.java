/*
 * Static helpers: one reads a string resource by name, the other looks up a value through two
 * parallel arrays.
 */
package app.measurement;

import account.service.Preconditions;
import android.content.Context;
import android.content.res.Resources;
import com.google.android.gms.common.internal.StringResourceValueReader;

public final class ResourceUtils {

    /**
     * Returns null instead of throwing when no resource has this name.
     */
    public static String getResourceString(Context context, String name) {
        try {
            return new StringResourceValueReader(context).getString(name);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String findMatchingValue(String value, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        // Only indices present in both arrays are searched. For example, keys {"a","b"} with
        // values {"1"} give count 1, so "b" returns null. A null value matches a null key.
        int count = Math.min(keys.length, values.length);
        for (int index = 0; index < count; index++) {
            String candidate = keys[index];
            if ((value == null && candidate == null) ? true : (value == null) ? false : value.equals(candidate)) {
                return values[index];
            }
        }
        return null;
    }
}

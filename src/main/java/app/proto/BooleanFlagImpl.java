/*
 * A boolean flag: stored text is matched against the two FlagPatterns patterns, while preferences
 * are read as a native boolean with the flag's default as fallback.
 */
package app.proto;

import android.content.SharedPreferences;

import app.analytics.FlagPatterns;

/** A boolean flag; stored text other than a true or false word gives no value. */
public final class BooleanFlagImpl extends PhenotypeFlag<Boolean> {
    public BooleanFlagImpl(FlagConfig config, String name, Boolean defaultValue) {
        super(config, name, defaultValue);
    }

    @Override
    public final Boolean convertFromString(String value) {
        // The first pattern is tried first, so text that both patterns match reads as true.
        if (FlagPatterns.bypassPattern.matcher(value).matches()) {
            return true;
        }
        if (FlagPatterns.falsePattern.matcher(value).matches()) {
            return false;
        }
        return null;
    }

    @Override
    public final Boolean readFromPrefs(SharedPreferences prefs) {
        // A missing key yields the default; sharedPrefsKey comes from the base class.
        return prefs.getBoolean(sharedPrefsKey, defaultValue);
    }
}

/*
 * A text flag: stored text is its value unchanged. Preferences are read as a string, with the
 * default for a missing key.
 */
package app.proto;

import android.content.SharedPreferences;

/** A text flag. */
public final class StringFlagImpl extends PhenotypeFlag<String> {
    public StringFlagImpl(FlagConfig config, String name, String defaultValue) {
        super(config, name, defaultValue);
    }

    @Override
    public final String convertFromString(String value) {
        return value;
    }

    @Override
    public final String readFromPrefs(SharedPreferences prefs) {
        return prefs.getString(sharedPrefsKey, defaultValue);
    }
}

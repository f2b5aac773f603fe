/*
 * A flag of any type whose stored text, from any source, goes through the supplied converter.
 */
package app.proto;

import android.content.SharedPreferences;

/** A flag whose stored text the given converter turns into its value. */
public final class ObjectFlagImpl<T> extends PhenotypeFlag<T> {
    public final ValueConverter<T> converter;

    public ObjectFlagImpl(FlagConfig config, String name, T defaultValue, ValueConverter<T> converter) {
        super(config, name, defaultValue);
        this.converter = converter;
    }

    @Override
    public final T convertFromString(String value) {
        return converter.convert(value);
    }

    @Override
    public final T readFromPrefs(SharedPreferences prefs) {
        // Preferences are read as a string and converted. An absent key gives the default
        // unconverted, and a null from the converter is passed on.
        String value = prefs.getString(sharedPrefsKey, null);
        return value != null ? converter.convert(value) : defaultValue;
    }
}

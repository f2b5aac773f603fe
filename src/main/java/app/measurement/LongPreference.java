package app.measurement;

import android.content.SharedPreferences;

import account.service.Preconditions;

/**
 * Holds one long under a fixed key. It loads once on first read and serves from memory after that.
 */
public final class LongPreference
{
    public final long defaultValue;
    public boolean loaded;
    public final String key;
    public final PreferenceStore prefs;
    public long value;

    public LongPreference(PreferenceStore store, String key, long defaultValue)
    {
        this.prefs = store;
        // The key must be non-empty.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) //if it's not loaded, then load it
        {
            this.loaded = true;
            // Later changes to this key made outside this object are not picked up.
            this.value =  this.prefs.getPreferences().getLong(key, defaultValue); //get the long from the store if possible before returning it
            // if it's not possible, return the default value
        }
        return this.value;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = this.prefs.getPreferences().edit();
        editor.putLong(this.key, value);
        // apply() persists asynchronously, so the cached value is set directly.
        editor.apply();
        this.value = value;
    }
}

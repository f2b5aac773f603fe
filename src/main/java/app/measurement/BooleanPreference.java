/*
 * Caches one boolean setting kept in the owner's SharedPreferences under prefKey. It reads the
 * setting lazily on the first getValue and writes through on store.
 */
package app.measurement;

import account.service.Preconditions;
import android.content.SharedPreferences;

public final class BooleanPreference {

    public final boolean defaultValue;
    public boolean loaded;
    public final PreferenceStore owner;
    public final String prefKey;
    public boolean value;

    public BooleanPreference(PreferenceStore owner, String prefKey, boolean defaultValue) {
        this.owner = owner;
        Preconditions.checkNotEmpty(prefKey);
        this.prefKey = prefKey;
        this.defaultValue = defaultValue;
    }

    /**
     * Queues the write with apply, which does not wait for disk, then updates the cached field at
     * once.
     */
    public final void store(boolean value) {
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.putBoolean(this.prefKey, value);
        edit.apply();
        this.value = value;
    }

    /**
     * Only the first call reads storage; if the key is absent, defaultValue is returned and
     * cached.
     */
    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = this.owner.getPreferences().getBoolean(this.prefKey, this.defaultValue);
        }

        return value;
    }
}

/*
 * Flags are keys in the private preferences file jalribex_prefs. setFlag writes true through
 * apply, which does not wait for the disk write. hasFlag tests only that the key exists, so a
 * stored false would also count.
 */
package jalribex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple helper for persisting flags permanently
 */
public class PreferenceStore {

    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("jalribex_prefs", Context.MODE_PRIVATE);
    }

    public void setFlag(String flag) {
        prefs.edit().putBoolean(flag, true).apply();
    }

    public boolean hasFlag(String key) {
        return prefs.contains(key);
    }

}

package app.measurement;

import android.os.Bundle;

/** The engine's screen tracker: the current screen, given as event parameters; and bundle merging. */
public final class BundleUtils extends AppComponentBase {
    public volatile UserPropertyEntry current;

    public BundleUtils(AppContext host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** The current screen's name, and with includeClass its class; empty without a screen. */
    public final Bundle getScreenInfo(boolean includeClass) {
        Bundle bundle = new Bundle();
        UserPropertyEntry screen = current;
        if (screen != null) {
            bundle.putString("_sn", screen.name);
            if (includeClass) {
                bundle.putString("_sc", screen.origin);
            }
        }
        return bundle;
    }

    /** Copies the entries of from into to; with overwrite false, keys that to holds keep their values. */
    public static void mergeBundle(Bundle from, Bundle to, boolean overwrite) {
        if (from == null || to == null) {
            return;
        }
        Bundle copy = new Bundle(from);
        if (!overwrite) {
            for (String key : to.keySet()) {
                copy.remove(key);
            }
        }
        to.putAll(copy);
    }
}

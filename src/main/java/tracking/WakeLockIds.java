package tracking;

import android.os.PowerManager;

/**
 * Names one wake lock and tag for the wake-lock log: the lock's identity and the tag.
 */
public final class WakeLockIds {
    private WakeLockIds() {
    }

    public static String idFor(PowerManager.WakeLock wakeLock, String tag) {
        String id = String.valueOf(System.identityHashCode(wakeLock));
        return tag == null || tag.isEmpty() ? id : id + "/" + tag;
    }
}

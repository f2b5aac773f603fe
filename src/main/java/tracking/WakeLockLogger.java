/*
 * Process-wide singleton that writes each wake-lock event as one debug log line under the
 * "WakeLock" tag.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Writes wake-lock acquires (event 7) and releases (event 8) to the debug log.
 */
public final class WakeLockLogger {
    private static final WakeLockLogger INSTANCE = new WakeLockLogger();

    public static WakeLockLogger getInstance() {
        return INSTANCE;
    }

    public void logAcquire(Context context, String id, int event, String name, String tag, String secondaryName, int type, List<String> packages, long timeout) {
        // The message is built only when debug logging is enabled for that tag.
        if (Log.isLoggable("WakeLock", Log.DEBUG)) {
            Log.d("WakeLock", "event=" + event + " id=" + id + " name=" + name + " type=" + type + " packages=" + packages + " timeout=" + timeout);
        }
    }

    public void logRelease(Context context, String id, int event, String name, String tag, String secondaryName, int type, List<String> packages) {
        // Releases reuse the acquire format, so their lines show timeout=0.
        logAcquire(context, id, event, name, tag, secondaryName, type, packages, 0);
    }
}

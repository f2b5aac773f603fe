package app.measurement;

import android.os.Looper;

/** Thread checks of the measurement engine. */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

/*
 * Tells whether the calling thread runs the main Looper.
 */
package app.util2;

import android.os.Looper;

public final class MainThreads {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}

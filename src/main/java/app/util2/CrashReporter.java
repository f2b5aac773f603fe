/*
 * Takes a context and throwable for crash reporting, checks both are non-null, and returns false
 * in every case.
 */
package app.util2;

import android.content.Context;
import android.util.Log;

import account.service.Preconditions;

public final class CrashReporter {
    public static boolean reportCrash(Context context, Throwable throwable) {
            return addToDropBox(context, throwable, 536870912);
    }

    public static boolean addToDropBox(Context context, Throwable throwable, int flags) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(throwable);
            return false;
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
    }

}

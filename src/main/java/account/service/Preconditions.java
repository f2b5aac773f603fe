/*
 * Static guards that throw an unchecked exception when an argument, state or thread requirement
 * fails, and otherwise return normally. Several hand the checked value back so it can be used
 * inline. Argument checks throw IllegalArgumentException, state and thread checks throw
 * IllegalStateException, and null checks throw NullPointerException.
 */
package account.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util2.MainThreads;

public final class Preconditions {
    public static void checkNotMainThread() {
        Preconditions.checkNotMainThreadWithMessage("Must not be called on the main application thread");
    }

    public static void checkNotMainThreadWithMessage(String message) {
        if (MainThreads.isMainThread()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThreadWithMessage(String message) {
        if (!MainThreads.isMainThread()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the same reference so a caller can check and assign in one expression, as
     * ToStringHelper does.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text null rather than failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static int checkNotZero(int value) {
        // Zero is the only rejected value; negative numbers pass.
        if (value == 0) {
            throw new IllegalArgumentException("Given Integer is zero");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so a string of spaces
        // still passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgumentFormat(boolean condition, String format, Object ... args) {
        if (!condition) {
            // String.format runs only on failure, so a passing check does no formatting.
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static String checkNotEmptyWithMessage(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    public static void checkArgumentWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkHandlerThread(Handler handler) {
        Preconditions.checkHandlerThreadWithMessage(handler, "Must be called on the handler thread");
    }

    public static void checkHandlerThreadWithMessage(Handler handler, String message) {
        // Compares loopers by identity, so the calling thread must be the one running the
        // handler's looper; a thread with no looper gets null from myLooper and fails.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkStateWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkStateFormat(boolean condition, String format, Object ... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }
}

/*
 * Logs to Android's Log at warn, debug, error and info levels, prefixing each tag with
 * "TransportRuntime.". Message-taking methods build text with String.format first.
 */
package app.log;

import android.util.Log;

public final class TransportRuntimeLogger {

    public static void warn(String tag, String format, Object arg) {
        Log.w(prefixTag(tag), String.format(format, arg));
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(prefixTag(tag), String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(prefixTag(tag), message, throwable);
    }

    public static void debugArgs(String tag, String format, Object...args) {
        Log.d(prefixTag(tag), String.format(format, args));
    }

    /**
     * Shared by every logging method, so all output can be filtered by one prefix; "Net" becomes
     * "TransportRuntime.Net".
     */
    public static String prefixTag(String tag) {
        String value = "TransportRuntime." + tag;
        return value;
    }

    public static void info(String tag, String message) {
        Log.i(prefixTag(tag), message);
    }
}

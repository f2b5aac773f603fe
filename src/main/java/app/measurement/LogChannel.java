/*
 * Writes messages to the Android log at one fixed tag and priority, putting any values after a
 * colon.
 */
package app.measurement;

import android.util.Log;

import java.util.Arrays;

/** One level of the measurement engine's log. */
public class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    /**
     * Values are rendered with Arrays.toString, so log("Sent", 3, "a") writes "Sent: [3, a]".
     */
    public void log(String message, Object... values) {
        Log.println(priority, tag, message + ": " + Arrays.toString(values));
    }

    public void info(String message, Object value) {
        Log.println(priority, tag, message + ": " + value);
    }
}

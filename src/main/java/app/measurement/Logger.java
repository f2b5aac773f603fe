package app.measurement;

import android.util.Log;

/** The measurement engine's log: each level is a channel to android.util.Log under the tag. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** The name as it goes into the log: its first character and its length. */
    public static String sanitizeName(String name) {
        return name == null || name.isEmpty() ? name : name.charAt(0) + "(" + name.length() + ")";
    }

    public LogChannel getVerboseLogger() {
        return new LogChannel(tag, Log.VERBOSE);
    }

    public LogChannel getDebugLogger() {
        return new LogChannel(tag, Log.DEBUG);
    }

    public LogChannel getWarningLogger() {
        return new LogChannel(tag, Log.WARN);
    }

    public LogChannel getErrorLogger() {
        return new LogChannel(tag, Log.ERROR);
    }

    public boolean isLoggable(int priority) {
        return Log.isLoggable(tag, priority);
    }
}

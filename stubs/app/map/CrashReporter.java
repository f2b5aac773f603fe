package app.map;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK the app starts (no crash service here): init, from the app
 * start, makes the reporter for the app; update, which the location service calls while it runs,
 * records that the app is alive.
 */
public class CrashReporter {
    private static CrashReporter instance;
    public final Context context;
    public long lastUpdate;

    CrashReporter(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new CrashReporter(context.getApplicationContext());
    }

    /** The reporter, or null before init. */
    public static CrashReporter getInstance() {
        return instance;
    }

    public void update() {
        lastUpdate = System.currentTimeMillis();
    }
}

package logging;

import android.util.Log;

/**
 * The breadcrumb registrar's logger: writes its messages to the Android log under one tag.
 */
public class Logger {

    public static final String TAG = "Breadcrumbs";

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}

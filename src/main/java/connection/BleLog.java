package connection;

import android.util.Log;

/**
 * Switch for the link's debug log: on when the tag "BleLog" is loggable at DEBUG.
 */
public final class BleLog {

    public static final BleLog INSTANCE = new BleLog();

    public boolean isEnabled() {
        return Log.isLoggable("BleLog", Log.DEBUG);
    }
}

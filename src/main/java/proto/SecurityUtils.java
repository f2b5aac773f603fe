package proto;

import android.app.KeyguardManager;
import android.content.Context;

/** Whether the device is protected by a lock screen. */
public final class SecurityUtils {
    public static boolean isSecure(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isDeviceSecure();
    }
}

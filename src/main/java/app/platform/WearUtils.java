package app.platform;

import android.content.Context;
import android.os.Build;

/**
 * Whether the device is a watch.
 */
public final class WearUtils {

    public static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
    }

    /** A watch whose errors are fixed on the paired phone (Wear 2.0, API 24, on). */
    public static boolean isWearableSupported(Context context) {
        return isWearable(context) && Build.VERSION.SDK_INT >= 24;
    }
}

/*
 * Compares the running device's SDK_INT against named API levels, each method returning true at or
 * above its level. The last three methods return true unconditionally.
 */
package app.util2;

import android.os.Build;
import android.os.Build.VERSION_CODES;

public final class SdkVersions {

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.P;
    }

    /**
     * KITKAT_WATCH is API 20, the level BatteryUtils checks before calling
     * PowerManager.isInteractive.
     */
    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.N;
    }

    public static boolean isAtLeastJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.O;
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isReady() {
        return true;
    }
}

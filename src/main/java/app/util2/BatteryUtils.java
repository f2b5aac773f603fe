/*
 * Reads battery and screen state from the sticky battery-changed broadcast and PowerManager,
 * keeping the charge level in static fields shared by all callers.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;

public final class BatteryUtils {
    public static final IntentFilter batteryChangedFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    /**
     * NaN means no level has been read yet, which forces a fresh read.
     */
    public static float cachedBatteryLevel = Float.NaN;
    public static long lastLevelCheckTime;

    @TargetApi(20)
    public static int getPowerState(Context context) {
        boolean charging;
        int power2;

        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }

        Intent intent = context.getApplicationContext().registerReceiver(null, batteryChangedFilter);
        // Bit 0 is set when any of the low three bits of the plugged extra is set; a missing
        // broadcast counts as unplugged.
        int value = ((intent == null ? 0 : intent.getIntExtra("plugged", 0)) & 7) != 0 ? 1 : 0;
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            return -1;
        } else {
            // PowerManager.isInteractive exists only from API 20, so older devices fall back to
            // isScreenOn.
            if (SdkVersions.isAtLeastKitKatWatch()) {
                charging = powerManager.isInteractive();
            } else {
                charging = powerManager.isScreenOn();
            }
            // Bit 1 marks an interactive device, so plugged in with the screen on gives 2 | 1 = 3,
            // and unplugged with the screen off gives 0.
            power2 = (charging ? 2 : 0) | value;
            return power2;
        }
    }

    public static synchronized float getBatteryLevel(Context context) {
        // A cached level younger than 60 seconds is returned without querying the broadcast;
        // synchronized keeps both static fields consistent across threads.
        if (SystemClock.elapsedRealtime() - lastLevelCheckTime < 60000 && !Float.isNaN(cachedBatteryLevel)) {
            return cachedBatteryLevel;
        } else {
            Intent intent = context.getApplicationContext().registerReceiver(null, batteryChangedFilter);
            if (intent != null) {
                float value = (float) intent.getIntExtra("level", -1);
                float value1 = (float) intent.getIntExtra("scale", -1);
                // Fraction of full charge, for example level 50 with scale 100 gives 0.5.
                cachedBatteryLevel = value / value1;
            }
            // The check time moves forward even when no broadcast came back, so a failed read is
            // retried after 60 seconds at the earliest.
            lastLevelCheckTime = SystemClock.elapsedRealtime();
            return cachedBatteryLevel;
        }
    }

}

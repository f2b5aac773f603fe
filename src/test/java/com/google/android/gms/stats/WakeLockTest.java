/*
 * Calls for_(true) on an a_2 built with PowerManager.PARTIAL_WAKE_LOCK, then do__2(0) twice, and
 * reads the platform lock's held state through Robolectric's ShadowPowerManager. The lock must
 * stay held after one if__2() call and be released only after the second.
 */
package com.google.android.gms.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WakeLockTest {
    @Test
    public void referenceCountedLockIsHeldUntilTheLastRelease() {
        Context context = RuntimeEnvironment.getApplication();
        a_2 wakeLock = new a_2(context, PowerManager.PARTIAL_WAKE_LOCK, "sync");
        wakeLock.for_(true);
        wakeLock.do__2(0);
        wakeLock.do__2(0);
        // The shadow returns the most recently created platform lock, and the held checks below
        // read that lock.
        PowerManager.WakeLock platformLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(platformLock.isHeld());
        wakeLock.if__2();
        assertTrue(platformLock.isHeld());
        wakeLock.if__2();
        assertFalse(platformLock.isHeld());
    }
}

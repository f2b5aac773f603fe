/*
 * Gives wall-clock, elapsed-since-boot and nanosecond time through the Clock interface, from one
 * shared instance.
 */
package app.util2;

import android.os.SystemClock;

public class DefaultClock implements Clock {

    public static final DefaultClock INSTANCE = new DefaultClock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long wallTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        // Counts from boot, including deep sleep, so it stays unchanged when the user changes the
        // wall clock.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}

package wakelock;

import com.google.android.gms.stats.a_2;

/**
 * Releases a wake lock when its acquire timeout runs out.
 */
public final class ReleaseTask implements Runnable {
    private final a_2 wakeLock;

    public ReleaseTask(a_2 wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void run() {
        a_2.else_(this.wakeLock, 0);
    }
}

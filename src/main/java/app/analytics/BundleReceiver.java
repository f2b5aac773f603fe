package app.analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Receives one bundle from the measurement module; a caller waits for it. */
public final class BundleReceiver {
    /** The key of the answer's value. */
    public static final String KEY = "r";
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Bundle bundle;

    public void receive(Bundle bundle) {
        this.bundle = bundle;
        received.countDown();
    }

    /** The answer's value, or null when none came within the time. */
    public String getString(long timeoutMillis) {
        try {
            received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Bundle answer = bundle;
        return answer == null ? null : answer.getString(KEY);
    }
}

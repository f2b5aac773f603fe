package ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

/**
 * A scan callback that stops itself after a time: {@link #scheduleTimeout()} starts the clock,
 * {@link #stop()} cancels it, and {@link #onTimeout()} runs when it expires first.
 */
public abstract class TimedBleScanCallback implements BluetoothAdapter.LeScanCallback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeoutMillis;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            BleScanner.INSTANCE.stopScan(TimedBleScanCallback.this);
            onTimeout();
        }
    };

    protected TimedBleScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void scheduleTimeout() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void stop() {
        handler.removeCallbacks(timeout);
    }

    protected abstract void onTimeout();
}

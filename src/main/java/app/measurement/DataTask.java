/*
 * Runs a timer: posting on the main looper, then handing onTimer to the worker thread.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

/** A timer of the engine: once scheduled, onTimer() runs on the worker thread after the delay unless cancelled. */
public abstract class DataTask {
    /**
     * The delayed post runs on the main thread, and fire then hands the work to the worker.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SettingsContext context;
    public final Runnable fire;
    public volatile long scheduledAt;

    public DataTask(SettingsContext context) {
        this.context = context;
        this.fire = () -> {
            // The timer is marked idle before onTimer is queued, so isScheduled is false once it
            // fires.
            scheduledAt = 0;
            context.getExecutor().postWorkerTask(this::onTimer);
        };
    }

    public abstract void onTimer();

    public final void schedule(long delayMillis) {
        // Cancelling first means scheduling again replaces a pending post rather than adding a
        // second one.
        cancel();
        scheduledAt = context.getClock().wallTimeMillis();
        if (!handler.postDelayed(fire, delayMillis)) {
            context.getLogger().getErrorLogger().info("Failed to schedule delayed post. time", delayMillis);
        }
    }

    public final boolean isScheduled() {
        return scheduledAt != 0;
    }

    public final void cancel() {
        scheduledAt = 0;
        handler.removeCallbacks(fire);
    }
}

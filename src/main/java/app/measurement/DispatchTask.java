/*
 * Runnable that defers UsageTracker.dispatch, using the tracker, name and timestamp captured at
 * construction.
 */
package app.measurement;

public final class DispatchTask implements Runnable {
    public final UsageTracker tracker;
    public final String name;
    public final long timestamp;

    public DispatchTask(UsageTracker usageTracker, String str, long j) {
        this.tracker = usageTracker;
        this.name = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        UsageTracker.dispatch(this.tracker, this.name, this.timestamp);
    }
}

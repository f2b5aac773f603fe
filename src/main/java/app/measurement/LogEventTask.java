/*
 * A deferred call that captures every argument of a single event log and passes them unchanged to
 * the engine's logEventInternal when run. This lets the log be queued and executed later.
 */
package app.measurement;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public final MeasurementEngine target;
    public final String eventName;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean persist;
    public final boolean flag;
    public final boolean flag2;
    public final String source;

    public LogEventTask(MeasurementEngine target, String eventName,
                        String origin, long timestamp, Bundle params,
                        boolean persist, boolean flag, boolean flag2,
                        String source) {
        this.target = target;
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.persist = persist;
        this.flag = flag;
        this.flag2 = flag2;
        this.source = source;
    }

    @Override
    public final void run() {
        // Arguments go through in the same order they were captured; swapping the two unnamed
        // flags would silently change behaviour.
        target.logEventInternal(
            eventName, origin, timestamp, params, persist, flag, flag2, source);
    }
}

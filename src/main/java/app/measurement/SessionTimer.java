/*
 * Records a point in elapsed realtime and reports whether an hour has passed since it.
 */
package app.measurement;

import account.service.Preconditions;
import app.util2.Clock;

public final class SessionTimer {

    public final Clock clock;
    public long lastTime;

    public SessionTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void mark() {
        lastTime = clock.elapsedRealtime();
    }

    public final void reset() {
        lastTime = 0;
    }

    /**
     * Zero means never marked or reset, which counts as expired. Otherwise, a timer marked at
     * 1,000 ms is expired from 3,601,000 ms on.
     */
    public final boolean isExpired(long l) {
        if (lastTime == 0) {
            return true;
        }
        return this.clock.elapsedRealtime() - lastTime >= 3600000;
    }
}

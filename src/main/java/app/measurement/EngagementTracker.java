/*
 * Measures how long the user stays engaged and logs it as an "_e" event with the duration under
 * "_et". logEngagement compares a timestamp with lastEventTime, drops spans under 1000 ms unless
 * forced, and then rearms a one-hour timer. When that timer fires through TimerTask2,
 * sendEngagementIfDue logs again with the current elapsed realtime and tells the session tracker.
 * lastElapsedTime marks the last tick, and under some flags the span is measured from that tick
 * instead. Most methods must run on the owner's worker thread.
 */
package app.measurement;

import android.os.Bundle;

import app.analytics.FeatureGate;

public final class EngagementTracker {

    public final TaskScheduler2 owner;
    public final DataTask timer;
    public long lastElapsedTime;
    public long lastEventTime;

    public EngagementTracker(TaskScheduler2 task) {
        owner = task;
        timer = new TimerTask2(this, owner.host);
        lastEventTime = task.getClock().elapsedRealtime();
        lastElapsedTime = lastEventTime;
    }

    public final void onTimeout(long timeout) {
        timer.cancel();
    }

    public final void reset() {
        timer.cancel();
        lastEventTime = 0;
        lastElapsedTime = 0;
    }

    /**
     * Returns the gap from the last tick to time and makes time the new tick; e.g. a last tick of
     * 5000 and a time of 7500 give 2500.
     */
    public final long elapsedSince(long time) {
        long elapsed = time - lastElapsedTime;
        lastElapsedTime = time;
        return elapsed;

    }

    public final void sendEngagementIfDue() {
        owner.assertOnWorkerThread();
        logEngagement(false, false, owner.getClock().elapsedRealtime());
        owner.getSessionTracker().onEngagementRecorded(owner.getClock().elapsedRealtime());
    }

    public final void setLastEventTime(long time) {
        owner.assertOnWorkerThread();
        timer.cancel();
        lastEventTime = time;
        lastElapsedTime = time;

    }

    public final boolean logEngagement(boolean force, boolean isOnResume, long timestamp) {
        owner.assertOnWorkerThread();
        owner.checkInitialized();

        if(!FeatureGate.isEnabled() || !owner.getSettings().isEnabled(ExperimentFlags.STORE_ENGAGEMENT_TIME) || owner.host.shouldPersistEngagement()) {
            owner.getConfig().lastEngagementTime.setValue(owner.getClock().wallTimeMillis());
        }

        // Example: lastEventTime 10000 and timestamp 10600 give 600 ms, which is under 1000, so an
        // unforced call logs a debug line and returns false without touching lastEventTime or the
        // timer.
        long elapsedSinceLastLog = timestamp - lastEventTime;
        if(!force && elapsedSinceLastLog < (long) 1000) {
            owner.getLogger().getDebugLogger().info("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsedSinceLastLog));
            return false;
        }

        // When measuring from the last tick and not on resume, the span is replaced by the time
        // since lastElapsedTime, taken from the timestamp or from the clock depending on the
        // flags.
        if(owner.getSettings().isEnabled(ExperimentFlags.ENGAGEMENT_FROM_LAST_TICK) && !isOnResume) {
            if(FeatureGate.isEnabled() && owner.getSettings().isEnabled(ExperimentFlags.ENGAGEMENT_FROM_TIMESTAMP)) {
                elapsedSinceLastLog = elapsedSince(timestamp);
            } else {
                elapsedSinceLastLog = elapsedSinceLastTick();
            }
        }

        owner.getLogger().getDebugLogger().info("Recording user engagement, ms", Long.valueOf(elapsedSinceLastLog));

        Bundle params = new Bundle();
        params.putLong("_et", elapsedSinceLastLog);

        boolean isSystemNetwork = !owner.getSettings().isEnabled(ExperimentFlags.RESTRICT_SCREEN_INFO);
        BundleUtils.mergeBundle(owner.getScreenTracker().getScreenInfo(isSystemNetwork), params, true);

        if(owner.getSettings().isEnabled(ExperimentFlags.ENGAGEMENT_FROM_LAST_TICK) &&  !owner.getSettings().isEnabled(ExperimentFlags.SKIP_FOREGROUND_ENGAGEMENT) &&  isOnResume) {
            params.putLong("_fr", 1L);
        }

        // With foreground engagement skipped, an on-resume call records no event but still updates
        // lastEventTime and the timer below.
        if(!owner.getSettings().isEnabled(ExperimentFlags.SKIP_FOREGROUND_ENGAGEMENT) || !isOnResume) {
            owner.getEventLogger().logEvent("auto", "_e", params);
        }

        lastEventTime = timestamp;
        timer.cancel();
        // 3600000 ms is one hour; cancelling first keeps a single pending timer.
        timer.schedule(3600000L);

        return true;
    }

    public final long elapsedSinceLastTick() {
        long tickTime = owner.getClock().elapsedRealtime();
        long delta = tickTime - (long) lastElapsedTime;
        lastElapsedTime = tickTime;
        return delta;
    }

    public static void onTimerFired(EngagementTracker tracker) {
        tracker.sendEngagementIfDue();
    }
}

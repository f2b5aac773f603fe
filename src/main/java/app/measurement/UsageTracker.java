package app.measurement;

import android.os.Bundle;

/** The engine's session tracker: when the current session started, ended and was last engaged. */
public final class UsageTracker extends AppComponentBase {
    public long sessionStart;
    public long sessionEnd;
    public long lastEngagement;

    public UsageTracker(AppContext host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** A new session starts unless the last one ended less than the session timeout ago. */
    public final void onSessionStart(long timeMillis) {
        assertOnWorkerThread();
        if (sessionStart == 0 || sessionEnd == 0 || timeMillis - sessionEnd >= getConfig().sessionTimeout.getValue()) {
            sessionStart = timeMillis;
        }
        sessionEnd = 0;
    }

    public final void onSessionEnd(long timeMillis) {
        assertOnWorkerThread();
        sessionEnd = timeMillis;
    }

    public final void onEngagementRecorded(long elapsedRealtime) {
        lastEngagement = elapsedRealtime;
    }

    /** The session's length up to the time; 0 without a session. */
    public final long getDuration(long timeMillis) {
        return sessionStart == 0 ? 0 : timeMillis - sessionStart;
    }

    /** Logs the named session event at the time. */
    public static void dispatch(UsageTracker tracker, String name, long timestamp) {
        tracker.host.eventLogger.logEvent("auto", name, timestamp, new Bundle());
    }
}

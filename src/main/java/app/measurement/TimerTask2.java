/*
 * Timer task for an EngagementTracker: when the timer fires, onTimer calls back into the tracker
 * so it logs engagement if due.
 */
package app.measurement;

public final class TimerTask2 extends DataTask {

    public final EngagementTracker owner;

    public TimerTask2(EngagementTracker engagementTracker, SettingsContext settingsContext) {
        super(settingsContext);
        this.owner = engagementTracker;
    }

    @Override
    public final void onTimer() {
        EngagementTracker.onTimerFired(owner);
    }
}

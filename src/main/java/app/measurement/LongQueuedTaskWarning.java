/*
 * A DataTask whose timer callback logs a warning, through the service's warning logger, that tasks
 * have been queued for a long time.
 */
package app.measurement;

public final class LongQueuedTaskWarning extends DataTask {
    public final AnalyticsService measurement;

    public LongQueuedTaskWarning(AnalyticsService measurement, SettingsContext context) {
        super(context);
        this.measurement = measurement;
    }

    @Override
    public final void onTimer() {
        this.measurement.getLogger().getWarningLogger().log("Tasks have been queued for a long time");
    }
}

package app.measurement;

/** The engine's foreground part: it starts a session when an activity resumes and owns the engagement tracker. */
public final class TaskScheduler2 extends AppComponentBase {
    public final EngagementTracker engagement;

    public TaskScheduler2(AppContext host) {
        super(host);
        engagement = new EngagementTracker(this);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final UsageTracker getSessionTracker() {
        return host.sessionTracker;
    }

    public final BundleUtils getScreenTracker() {
        return host.screenTracker;
    }

    public final MeasurementEngine getEventLogger() {
        return host.eventLogger;
    }

    /** An activity resumed: the session starts and engagement is measured from now. */
    public final void onActivityResumed() {
        getExecutor().postWorkerTask(new TaskRunnable(this, getClock().elapsedRealtime()));
    }

    public static void dispatch(TaskScheduler2 scheduler, long elapsedRealtime) {
        scheduler.assertOnWorkerThread();
        scheduler.getSessionTracker().onSessionStart(scheduler.getClock().wallTimeMillis());
        scheduler.engagement.setLastEventTime(elapsedRealtime);
    }
}

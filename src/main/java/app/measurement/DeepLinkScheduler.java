package app.measurement;

/** The engine's background part: when an activity pauses it hands the background times to AppBackgroundRunnable. */
public final class DeepLinkScheduler extends AppComponentBase {
    public long lastBackgroundTime;

    public DeepLinkScheduler(AppContext host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** An activity paused: the session ends and the app counts as gone to the background now. */
    public final void onActivityPaused() {
        long now = getClock().wallTimeMillis();
        TimedPostTask task = new TimedPostTask(this, lastBackgroundTime, now);
        lastBackgroundTime = now;
        task.run();
    }
}

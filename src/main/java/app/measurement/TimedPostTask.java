/*
 * Holds a start and end time, and when run posts an AppBackgroundRunnable wrapping itself to the
 * owner's worker executor.
 */
package app.measurement;

public final class TimedPostTask implements Runnable {
    public final DeepLinkScheduler owner;
    public long startMillis;
    public long endMillis;

    public TimedPostTask(DeepLinkScheduler owner, long start, long end) {
        this.owner = owner;
        startMillis = start;
        endMillis = end;
    }

    @Override
    public final void run() {
        owner.getExecutor().postWorkerTask(new AppBackgroundRunnable(this));
    }
}

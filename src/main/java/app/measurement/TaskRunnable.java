/*
 * Defers a call to TaskScheduler2.dispatch, passing the scheduler and time in milliseconds
 * captured at construction.
 */
package app.measurement;

public final class TaskRunnable implements Runnable {
    public final TaskScheduler2 scheduler;
    public final long timeMillis;

    public TaskRunnable(TaskScheduler2 scheduler, long timeMillis) {
        this.scheduler = scheduler;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        TaskScheduler2.dispatch(scheduler, timeMillis);
    }
}

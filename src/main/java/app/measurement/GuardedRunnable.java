/*
 * Runs a wrapped task between the queue's beginTask and endTask calls, with runTask in between.
 */
package app.measurement;

public final class GuardedRunnable implements Runnable {
    public final TaskQueue queue;
    public final Runnable task;

    public GuardedRunnable(TaskScheduler scheduler, TaskQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public final void run() {
        // The three queue calls must stay in this order.
        queue.beginTask();
        queue.runTask(task);
        queue.endTask();
    }
}

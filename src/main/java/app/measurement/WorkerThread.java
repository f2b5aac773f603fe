/*
 * Runs tasks taken from a queue it shares with TaskExecutor, and holds one of the executor's
 * permits for as long as it lives. When the queue is empty it waits on monitor, which notifyQueue
 * wakes. It then checks under the executor's lock and either goes on or clears its own slot in the
 * executor and ends.
 */
package app.measurement;

import java.util.concurrent.BlockingQueue;

/** One of the engine's two threads: it runs its queue's tasks and ends once the queue stays empty. */
public final class WorkerThread extends Thread {
    public static final long IDLE_MILLIS = 30000L;

    public final TaskExecutor executor;
    public final BlockingQueue<ScheduledTask<?>> queue;
    public final Object monitor = new Object();

    public WorkerThread(TaskExecutor executor, String name, BlockingQueue<ScheduledTask<?>> queue) {
        super(name);
        this.executor = executor;
        this.queue = queue;
    }

    public final void notifyQueue() {
        synchronized (monitor) {
            monitor.notifyAll();
        }
    }

    @Override
    public final void run() {
        // The permit is taken before any task runs and is given back in the finally block, whether
        // the thread ends normally or through an exception thrown by a task.
        TaskExecutor.getPermits(executor).acquireUninterruptibly();
        try {
            while (true) {
                ScheduledTask<?> task = queue.poll();
                if (task != null) {
                    task.run();
                    continue;
                }
                synchronized (monitor) {
                    // The wait is skipped after shutdown, or when a task has arrived since the
                    // poll. Otherwise it lasts at most IDLE_MILLIS, which is 30 s if no
                    // notifyQueue call comes.
                    if (queue.peek() == null && !TaskExecutor.isShutdown(executor)) {
                        try {
                            monitor.wait(IDLE_MILLIS);
                        } catch (InterruptedException e) {
                            // An interrupt is only logged, and the loop goes on to the check
                            // below.
                            executor.getLogger().getWarningLogger().info(getName() + " was interrupted", e);
                        }
                    }
                }
                // The queue is checked again under the executor's lock, where tasks are added, so
                // no task is left behind when the thread ends.
                synchronized (TaskExecutor.getLock(executor)) {
                    if (queue.peek() == null) {
                        // Only the slot that still points to this thread is cleared, so a newer
                        // thread in either slot is left alone.
                        if (this == TaskExecutor.getWorkerThread(executor)) {
                            TaskExecutor.clearWorkerThread(executor, this);
                        } else if (this == TaskExecutor.getNetworkThread(executor)) {
                            TaskExecutor.clearNetworkThread(executor, this);
                        }
                        return;
                    }
                }
            }
        } finally {
            TaskExecutor.getPermits(executor).release();
        }
    }
}

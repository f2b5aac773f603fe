/*
 * Runs measurement work on two lazily started background threads: a worker thread fed from a
 * priority queue and a network thread fed from a FIFO queue. Each enqueue adds the task under the
 * shared lock, then starts a thread if that queue's thread field is null or only notifies the
 * existing one. Posting and submit methods require initialization and a non-null task, and the
 * submit methods return the ScheduledTask itself as a Future. Static accessors expose the lock,
 * permits, counter, shutdown flag and thread fields to collaborating classes.
 */
package app.measurement;

import account.service.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskExecutor extends AppComponentBase {
    /**
     * Static, so one counter is shared by every executor instance; it starts at Long.MIN_VALUE.
     */
    public static final AtomicLong taskIdCounter = new AtomicLong(Long.MIN_VALUE);
    public WorkerThread networkThread;
    /**
     * Priority queue, so worker tasks run in ScheduledTask's ordering rather than arrival order;
     * the network queue below is FIFO.
     */
    public final PriorityBlockingQueue<ScheduledTask<?>> workerQueue = new PriorityBlockingQueue();
    public final BlockingQueue<ScheduledTask<?>> networkQueue = new LinkedBlockingQueue();
    public final Thread.UncaughtExceptionHandler workerExceptionHandler = new UncaughtHandler(this, "Thread death: Uncaught exception on worker thread");
    public final Thread.UncaughtExceptionHandler networkExceptionHandler = new UncaughtHandler(this, "Thread death: Uncaught exception on network thread");
    public WorkerThread workerThread;
    public final Object lock = new Object();
    public final Semaphore permits = new Semaphore(2);
    /**
     * Volatile, so a shutdown set on one thread is visible to other threads that read it through
     * isShutdown.
     */
    public volatile boolean shutdown;

    public TaskExecutor(AppContext app) {
        super(app);
    }

    public static boolean isShutdown(TaskExecutor executor) {
        return executor.shutdown;
    }

    public static Object getLock(TaskExecutor executor) {
        return executor.lock;
    }

    /**
     * Clears the field whatever thread is passed and always returns null; the next network enqueue
     * then sees null and starts a new thread.
     */
    public static WorkerThread clearNetworkThread(TaskExecutor executor, WorkerThread thread) {
        executor.networkThread = null;
        return null;
    }

    public static WorkerThread getNetworkThread(TaskExecutor executor) {
        return executor.networkThread;
    }

    /**
     * Same as clearNetworkThread for the worker thread: the next worker enqueue starts a fresh
     * thread.
     */
    public static WorkerThread clearWorkerThread(TaskExecutor executor, WorkerThread thread) {
        executor.workerThread = null;
        return null;
    }

    public static Semaphore getPermits(TaskExecutor executor) {
        return executor.permits;
    }

    public static AtomicLong getTaskIdCounter() {
        return taskIdCounter;
    }

    public static WorkerThread getWorkerThread(TaskExecutor executor) {
        return executor.workerThread;
    }

    /**
     * The add and the null check share the lock, so a task cannot land in the queue while the
     * thread field changes underneath it.
     */
    public final void enqueueWorkerTask(ScheduledTask<?> task) {
        synchronized (this.lock) {
            this.workerQueue.add(task);
            if (this.workerThread == null) {
                // Created on the first task, or after the field was cleared; later tasks only wake
                // the running thread.
                this.workerThread = new WorkerThread(this, "Measurement Worker", this.workerQueue);
                this.workerThread.setUncaughtExceptionHandler(this.workerExceptionHandler);
                this.workerThread.start();
            } else {
                this.workerThread.notifyQueue();
            }
        }
    }

    /**
     * Identical to postWorkerTaskChecked except the ScheduledTask flag is false.
     */
    public final void postWorkerTask(Runnable task) {
        checkInitialized();
        Preconditions.checkNotNull(task);
        enqueueWorkerTask(new ScheduledTask(this, task, false, "Task exception on worker thread"));
    }

    /**
     * Same lazy start-or-notify pattern as enqueueWorkerTask, but for the FIFO network queue with
     * its own thread and handler.
     */
    public final void postNetworkTask(Runnable task) {
        checkInitialized();
        Preconditions.checkNotNull(task);
        ScheduledTask<?> scheduledTask = new ScheduledTask(this, task, false, "Task exception on network thread");
        synchronized (this.lock) {
            this.networkQueue.add(scheduledTask);
            if (this.networkThread == null) {
                this.networkThread = new WorkerThread(this, "Measurement Network", this.networkQueue);
                this.networkThread.setUncaughtExceptionHandler(this.networkExceptionHandler);
                this.networkThread.start();
            } else {
                this.networkThread.notifyQueue();
            }
        }
    }

    @Override
    public final void assertOnWorkerThread() {
        // Compares with the current field, so this throws as well when the worker thread has not
        // started yet or has been cleared.
        if (Thread.currentThread() != this.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final boolean isOnWorkerThread() {
        return Thread.currentThread() == this.workerThread;
    }

    @Override
    public final void assertOnNetworkThread() {
        if (Thread.currentThread() != this.networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    /**
     * Posts action to the worker and waits on the reference's monitor for up to timeout ms. To
     * return early, the action must set the reference and notify on it; a timeout of 0 waits
     * without limit, per Object.wait.
     */
    public final <T> T runAndWait(AtomicReference<T> queue, long timeout, String operationName, Runnable action) {
        synchronized (queue) {
            // Posted while holding the monitor, so the action cannot notify before this thread is
            // waiting, since notify needs that same monitor.
            getExecutor().postWorkerTask(action);
            try {
                queue.wait(timeout);
            } catch (InterruptedException e) {
                String name = String.valueOf(operationName);
                getLogger().getWarningLogger().log(name.length() != 0 ? "Interrupted waiting for ".concat(name) : new String("Interrupted waiting for "));
                return null;
            }
        }
        // A null value after waking is logged as a timeout and still returned, so callers must
        // handle null.
        T result = queue.get();
        if (result == null) {
            LogChannel channel = getLogger().getWarningLogger();
            String name = String.valueOf(operationName);
            String concat = name.length() != 0 ? "Timed out waiting for ".concat(name) : new String("Timed out waiting for ");
            channel.log(concat);
        }
        return result;
    }

    /**
     * Runs inline on the worker thread because queueing there would leave a caller that blocks on
     * get() waiting for itself.
     */
    public final <T> Future<T> submitToWorker(Callable<T> callable) {
        checkInitialized();
        Preconditions.checkNotNull(callable);
        ScheduledTask<T> scheduledTask = new ScheduledTask<>(this, callable, true, "Task exception on worker thread");
        if (Thread.currentThread() == this.workerThread) {
            scheduledTask.run();
        } else {
            enqueueWorkerTask(scheduledTask);
        }
        return scheduledTask;
    }

    /**
     * Like submitToWorker but with the flag false, and it warns when running inline would jump
     * ahead of tasks already queued.
     */
    public final <T> Future<T> submitCallable(Callable<T> callable) {
        checkInitialized();
        Preconditions.checkNotNull(callable);
        ScheduledTask<T> scheduledTask = new ScheduledTask<>(this, callable, false, "Task exception on worker thread");
        if (Thread.currentThread() == this.workerThread) {
            // Inline execution bypasses queue order, so any pending tasks run after this one.
            if (!this.workerQueue.isEmpty()) {
                getLogger().getWarningLogger().log("Callable skipped the worker queue.");
            }
            scheduledTask.run();
        } else {
            enqueueWorkerTask(scheduledTask);
        }
        return scheduledTask;
    }

    /**
     * Identical to postWorkerTask except the ScheduledTask flag is true.
     */
    public final void postWorkerTaskChecked(Runnable task) {
        checkInitialized();
        Preconditions.checkNotNull(task);
        enqueueWorkerTask(new ScheduledTask(this, task, true, "Task exception on worker thread"));
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}

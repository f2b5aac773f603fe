/*
 * Wraps work for the engine's executor as a FutureTask that orders itself first by priority and
 * then by a sequence number from the executor's shared counter. It logs any exception the work
 * throws before storing that exception in the future.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A task for the engine's threads: priority tasks run first, the rest in the order they were made. */
public final class ScheduledTask<V> extends FutureTask<V> implements Comparable<ScheduledTask<?>> {
    public final TaskExecutor executor;
    public final long sequence;
    public final boolean isPriority;
    public final String errorMessage;

    public ScheduledTask(TaskExecutor executor, Runnable task, boolean isPriority, String errorMessage) {
        super(task, null);
        this.executor = executor;
        // Each new task takes the next counter value, so later tasks get larger numbers.
        this.sequence = TaskExecutor.getTaskIdCounter().getAndIncrement();
        this.isPriority = isPriority;
        this.errorMessage = errorMessage;
    }

    public ScheduledTask(TaskExecutor executor, Callable<V> task, boolean isPriority, String errorMessage) {
        super(task);
        this.executor = executor;
        this.sequence = TaskExecutor.getTaskIdCounter().getAndIncrement();
        this.isPriority = isPriority;
        this.errorMessage = errorMessage;
    }

    @Override
    public final int compareTo(ScheduledTask<?> other) {
        // Priority decides first, so a priority task with sequence 9 sorts before a normal one
        // with sequence 3; between two normal tasks, 3 sorts before 9.
        if (isPriority != other.isPriority) {
            return isPriority ? -1 : 1;
        }
        return Long.compare(sequence, other.sequence);
    }

    @Override
    protected final void setException(Throwable error) {
        executor.getLogger().getErrorLogger().info(errorMessage, error);
        super.setException(error);
    }
}

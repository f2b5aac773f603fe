package app.measurement;

/** A part that registers with the queue that owns it. */
public abstract class BaseInitializer {
    public final TaskQueue taskQueue;

    public BaseInitializer(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }
}

package app.task.pair;

/**
 * The parent of a task: decides whether it may start or go on, and hears when it finishes or stops.
 */
public interface TaskListener {
    boolean canResumeFrom(Task task);

    boolean canSwitchTo(Task task);

    boolean isBlocked();

    void onChildFinished(Task task);

    void onChildStopped(Task task);
}

package app.task.pair;

/**
 * A task that a PairTask runs and coordinates with its sibling.
 */
public interface Task {
    boolean isRunning();

    void resume();

    void pause();

    void clear();

    void reset();

    boolean isCancelled();

    boolean isEitherBroken();

    boolean isEitherFinished();

    boolean isFirstRunning();

    boolean equals(Task other);
}

package app.tasks;

/**
 * Called on the main looper when a task completes, with success or failure.
 */
public interface CompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

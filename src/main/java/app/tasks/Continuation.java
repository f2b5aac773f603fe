package app.tasks;

/**
 * Work that runs when a task completes and gives the result of the task that continueWith returns.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}

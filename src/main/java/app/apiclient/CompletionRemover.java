/*
 * Removes a TaskCompletionSource from its registry's pending-task map once its task completes.
 * After that, the task is no longer tracked and cancelWithStatus can no longer fail it.
 */
package app.apiclient;

import app.tasks.CompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public final class CompletionRemover implements CompleteListener {
    public final PendingResultRegistry registry;
    public final TaskCompletionSource task;

    public CompletionRemover(PendingResultRegistry registry, TaskCompletionSource task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public final void onComplete(Task completed) {
        PendingResultRegistry.getPendingTasks(this.registry).remove(this.task);
    }
}

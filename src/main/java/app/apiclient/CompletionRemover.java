package app.apiclient;

import app.tasks.CompleteListener;
import app.tasks.PendingTask;
import app.tasks.TaskSource;

public final class CompletionRemover implements CompleteListener {
    public final PendingResultRegistry registry;
    public final TaskSource task;

    public CompletionRemover(PendingResultRegistry registry, TaskSource task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public final void onComplete(PendingTask completed) {
        PendingResultRegistry.getPendingTasks(this.registry).remove(this.task);
    }
}

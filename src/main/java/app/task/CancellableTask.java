package app.task;

import app.callback.TaskCallback;

/** Runs its callback unless it was cancelled before the executor got to it. */
public class CancellableTask implements Runnable {
    public final TaskCallback callback;
    public volatile boolean cancelled;

    public CancellableTask(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!cancelled) {
            callback.onExecute();
        }
    }
}

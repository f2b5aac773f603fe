package app.callback;

/** Work that an app.task.CancellableTask runs on the task executor. */
public interface TaskCallback {
    void onExecute();
}

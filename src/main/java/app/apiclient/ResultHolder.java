package app.apiclient;

import app.tasks.TaskSource;

/**
 * Plain holder with mutable public fields. Either field may be null until it is assigned.
 */
public final class ResultHolder {
    public ApiKey<?> pendingApiCall;
    public TaskSource<Boolean> task;

    public final TaskSource<Boolean> getTask() {
        return this.task;
    }

    public final ApiKey<?> getPendingApiCall() {
        return this.pendingApiCall;
    }
}

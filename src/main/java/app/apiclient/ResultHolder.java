/*
 * Mutable holder of an ApiKey and a Boolean TaskCompletionSource; both fields are public and stay
 * null until assigned.
 */
package app.apiclient;

import app.tasks.TaskCompletionSource;

public final class ResultHolder {
    public ApiKey<?> pendingApiCall;
    public TaskCompletionSource<Boolean> task;

    public final TaskCompletionSource<Boolean> getTask() {
        return this.task;
    }

    public final ApiKey<?> getPendingApiCall() {
        return this.pendingApiCall;
    }
}

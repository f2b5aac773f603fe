/*
 * Works as a status callback that turns one pending result into the outcome of a task. On success
 * it fetches the result from the pending result and passes it through the result converter. On
 * failure it passes the status through the status converter and sets the exception. The task is
 * completed exactly once, when onStatus is called.
 */
package account.service;

import app.gms.result.PendingResult;
import app.gms.result.Result;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * Completes a task from a pending result: on success with the converted result, which is ready by
 * then, else with the converted status.
 */
final class TransformCallback<R extends Result, T> implements PendingResult.StatusCallback {
    private final PendingResult<R> pendingResult;
    private final TaskCompletionSource<T> completionSource;
    /**
     * Maps a successful result to the task's value; for example VoidResultConverter maps it to
     * null.
     */
    private final ResultTasks.ResultConverter<R, T> resultConverter;
    /**
     * Maps a failed status to the exception the task fails with.
     */
    private final ResultTasks.StatusConverter statusConverter;

    TransformCallback(PendingResult<R> pendingResult, TaskCompletionSource<T> completionSource, ResultTasks.ResultConverter<R, T> resultConverter, ResultTasks.StatusConverter statusConverter) {
        this.pendingResult = pendingResult;
        this.completionSource = completionSource;
        this.resultConverter = resultConverter;
        this.statusConverter = statusConverter;
    }

    @Override
    public void onStatus(Status status) {
        if (status.isSuccess()) {
            // The timeout of zero means await does not wait for the result.
            this.completionSource.setResult(this.resultConverter.convert(this.pendingResult.await(0, TimeUnit.MILLISECONDS)));
        } else {
            // A failure status never reaches the result converter or await.
            this.completionSource.setException(this.statusConverter.convert(status));
        }
    }
}

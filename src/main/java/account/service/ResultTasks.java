/*
 * Bridges PendingResult to Task. transformToTask creates a TaskCompletionSource, registers a
 * status listener on the pending result that carries the converters, and returns the task at once,
 * before the result arrives. toTask does the same with a converter producing Void.
 */
package account.service;

import com.google.android.gms.common.api.Status;

import app.gms.result.ApiException;
import app.gms.result.PendingResult;
import app.gms.result.Result;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public class ResultTasks {
    public static final StatusConverter DEFAULT_CONVERTER = new DefaultStatusConverter();

    public static <R extends Result, T> Task<T> transformToTask(PendingResult<R> pendingResult, ResultConverter<R, T> resultConverter) {
        // Every call uses the shared default status converter; callers cannot supply their own.
        StatusConverter statusConverter = DEFAULT_CONVERTER;
        TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<T>();
        pendingResult.addStatusListener(new TransformCallback<R, T>(pendingResult, taskCompletionSource, resultConverter, statusConverter));
        return taskCompletionSource.getTask();
    }

    public static <R extends Result> Task<Void> toTask(PendingResult<R> pendingResult) {
        return ResultTasks.transformToTask(pendingResult, new VoidResultConverter<R>());
    }

    public static interface ResultConverter<R extends Result, T> {
        public T convert(R result);
    }

    public static interface StatusConverter {
        public ApiException convert(Status status);
    }

}

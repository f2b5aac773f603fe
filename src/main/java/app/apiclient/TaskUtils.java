package app.apiclient;

import com.google.android.gms.common.api.Status;

import app.gms.result.ApiException;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

/**
 * Helper class for practical api Task use cases.
 */
public class TaskUtils {

    /**
     * Completes the source from the status.
     * <p>
     * If the status is successful, the source is completed with a {@code null} payload.
     * Otherwise it is completed exceptionally with an {@link ApiException} for the status.
     *
     * @param status           status to complete the source from.
     * @param completionSource source of the task to complete with result.
     */
    public static void setResultFromStatus(Status status, TaskCompletionSource<Void> completionSource) {
        // A Void source can only carry null, so success always completes with null.
        setResult(status, null /* payload */, completionSource);
    }


    /**
     * Converts a Boolean task into a Void task with an {@link UnregisterResultConverter}.
     *
     * @param booleanTask task to convert.
     */
    @Deprecated
    public static Task<Void> toVoidTask(Task<Boolean> booleanTask) {
        // The converter decides how each Boolean maps to the Void result.
        return booleanTask.continueWith(new UnregisterResultConverter());
    }


    /**
     * Completes the source from the status/result pair.
     * <p>
     * If the status is successful, the source is completed with the given result.
     * Otherwise it is completed exceptionally with an {@link ApiException} for the status.
     *
     * @param status           resulting status
     * @param result           resulting payload
     * @param completionSource source of the task to complete with result.
     */
    public static <TResult> void setResult(Status status,
                                           TResult result, TaskCompletionSource<TResult> completionSource) {
        // On failure the payload is ignored; only the status reaches the ApiException.
        if (status.isSuccess()) {
            completionSource.setResult(result);
        } else {
            completionSource.setException(new ApiException(status));
        }
    }
}

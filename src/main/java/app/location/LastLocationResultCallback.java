/*
 * Maps a status result from the location service onto a Boolean task: code 0 completes it with
 * TRUE, a missing status or any other code completes it with an exception.
 */
package app.location;

import common.StatusExceptions;
import app.gms.result.ApiException;
import app.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;
import location.internal.FusedLocationCallbackStub;
import location.internal.StatusResult;

// Completes a Boolean task from a location service status.
public final class LastLocationResultCallback extends FusedLocationCallbackStub {

    public final TaskCompletionSource callback;

    public LastLocationResultCallback(FusedLocationClient client, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusResult(StatusResult statusResult) {
        Status status = statusResult.getStatus();
        // A missing status is reported as an ApiException built from a new Status with code 8, so
        // the task always completes.
        if (status == null) {
            callback.setException(new ApiException(
                    new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            callback.setResult(Boolean.TRUE);
        } else {
            // StatusExceptions picks the exception type from the failing status.
            callback.setException(StatusExceptions.toException(status));
        }
    }
}

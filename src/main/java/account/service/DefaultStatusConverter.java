package account.service;

import app.gms.result.ApiException;
import common.StatusExceptions;

import com.google.android.gms.common.api.Status;

/**
 * ResultTasks' default mapping of a failed status to the task's exception.
 */
final class DefaultStatusConverter implements ResultTasks.StatusConverter {
    @Override
    public ApiException convert(Status status) {
        return StatusExceptions.toException(status);
    }
}

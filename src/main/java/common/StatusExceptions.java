package common;

import app.gms.result.ApiException;

import com.google.android.gms.common.api.Status;

/**
 * Turns a failed status into the exception that callers of the task API see.
 */
public final class StatusExceptions {
    private StatusExceptions() {
    }

    public static ApiException toException(Status status) {
        return new ApiException(status);
    }
}

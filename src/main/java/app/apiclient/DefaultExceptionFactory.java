/*
 * Exception factory that hands every status to StatusExceptions.toException without further
 * handling.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;

import common.StatusExceptions;

public class DefaultExceptionFactory implements StatusExceptionFactory {
    @Override
    public Exception createException(Status status) {
        return StatusExceptions.toException(status);
    }
}

/*
 * Converts a Status into an Exception; each implementation chooses the exception type.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionFactory {
    Exception createException(Status status);
}

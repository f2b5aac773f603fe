package app.common;

import com.google.android.gms.common.api.Status;

/**
 * Operation that calls the common service and reports the returned status.
 */
public interface SignOutOperation {

    /**
     * Runs the common service call through the given client.
     */
    app.gms.result.PendingResult<Status> signOut(com.google.android.gms.common.api.d_2 client);
}

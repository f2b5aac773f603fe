/*
 * Operation run by FusedLocationClient.getLastLocation that asks the connected service client for
 * its last location.
 */
package app.location;

import app.apiclient.ApiTask;
import app.tasks.TaskCompletionSource;

// ApiTask that fetches the last known location.
public final class LastLocationOperation extends ApiTask {

    /**
     * The client argument is accepted for the calling convention and is not stored.
     */
    public LastLocationOperation(FusedLocationClient client) {
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a_2.b_2 clientApi, TaskCompletionSource resultHolder) {
        // The result is set directly from the service client's getLastLocation, which assumes
        // clientApi is the internal FusedLocationClient.
        resultHolder.setResult(((location.internal.FusedLocationClient) clientApi).getLastLocation());
    }
}

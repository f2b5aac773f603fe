/*
 * Status callback that drops its BasePendingResult from the registry's pending-result map as soon
 * as any status arrives, so the result is no longer tracked or cancellable. The status value
 * itself is ignored.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import app.gms.result.PendingResult;

public final class ResultRemovalListener implements PendingResult.StatusCallback {
    public final PendingResultRegistry registry;
    public final BasePendingResult result;

    public ResultRemovalListener(PendingResultRegistry registry, BasePendingResult result) {
        this.registry = registry;
        this.result = result;
    }

    @Override
    public final void onStatus(Status status) {
        PendingResultRegistry.getPendingResults(registry).remove(this.result);
    }
}

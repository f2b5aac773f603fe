package app.apiclient;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link ResultRemovalListener2} that simply removes the passed in {@link BasePendingResult}
 * from the set of results in the {@link PendingResultsManager}.
 */
public final class ResultRemover implements ResultRemovalListener2 {
    public final PendingResultsManager manager;

    public ResultRemover(PendingResultsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResultRemoved(BasePendingResult<?> result) {
        // Removing a result that is not tracked does nothing, so repeated calls are harmless.
        manager.pendingResults.remove(result);
    }
}

package app.apiclient;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Callback that receives a {@link BasePendingResult}.
 */
public interface ResultRemovalListener2 {
    /**
     * Called with the pending result.
     *
     * @param result The pending result.
     */
    void onResultRemoved(BasePendingResult<?> result);
}

/*
 * Pending result whose failure result is the given Status itself, so a failed completion yields
 * that Status as its result.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.gms.result.Result;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(d_2 client) {
        super(client);
    }

    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}

/*
 * Builds pending results that are already complete. createResult wraps a given non-success result
 * in ImmediatePendingResult, and createFailedResult wraps a Status in StatusPendingResult. Each
 * calls setResult before returning, so the caller receives a result that is already set.
 */
package app.gms.result;

import account.service.Preconditions;

import app.apiclient.StatusPendingResult;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {
    public static <R extends Result> PendingResult<R> createResult(
            R result, d_2 client) {
        Preconditions.checkNotNullWithMessage(result, "Result must not be null");
        // Rejects a successful status, so this path only ever carries a non-success result.
        Preconditions.checkArgumentWithMessage(
                !result.getStatus().isSuccess(), "Status code must not be SUCCESS");
        BasePendingResult<R> basePendingResult = new ImmediatePendingResult<>(client, result);
        basePendingResult.setResult(result);
        return basePendingResult;
    }

    
    public static PendingResult<Status> createFailedResult(
            Status status, d_2 client) {
        Preconditions.checkNotNullWithMessage(status, "Result must not be null");
        BasePendingResult<Status> basePendingResult = new StatusPendingResult(client);
        basePendingResult.setResult(status);
        return basePendingResult;
    }

        
    /**
     * Keeps the result it was built with and returns it from createFailedResult whatever Status is
     * passed. Any failure result the base class asks for is therefore that same stored result.
     */
    public static final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R> {

        public final R result;
        
        public ImmediatePendingResult(d_2 googleApiClient, R result) {
            super(googleApiClient);
            this.result = result;
        }

        @Override
        public final R createFailedResult(Status status) {
            return result;
        }
    }
}

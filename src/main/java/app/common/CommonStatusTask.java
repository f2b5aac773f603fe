package app.common;

import com.google.android.gms.common.api.Status;

/**
 * Base for common service calls whose result is the {@link Status} itself.
 */
public abstract class CommonStatusTask extends CommonApiTask {

    public CommonStatusTask(com.google.android.gms.common.api.d_2 apiClient) {
        super(apiClient);
    }

    /**
     * The status is itself the result; no separate result object is built.
     */
    @Override
    public app.gms.result.Result createFailedResult(Status status) {
        return status;
    }
}

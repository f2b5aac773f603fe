package app.common;

import com.google.android.gms.common.api.Status;

/**
 * Callback that wraps the returned status code in a {@link Status} and hands it on.
 */
public final class StatusCallback extends CommonCallbacks {

    public final a5.b_2<Status> resultCallback;

    public StatusCallback(a5.b_2<Status> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Any integer code is wrapped unchecked in a Status; reading its meaning is left to the
     * receiver.
     */
    @Override
    public final void onResult(int statusCode) {
        resultCallback.setResult(new Status(statusCode));
    }
}

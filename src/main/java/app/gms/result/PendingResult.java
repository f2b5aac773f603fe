/*
 * Declares the abstract contract for a result that arrives later: Status listeners, a timed await,
 * a result callback, a priority, and cancellation.
 */
package app.gms.result;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public interface StatusCallback {

        void onStatus(Status status);
    }

    public abstract void addStatusListener(StatusCallback statusCallback);


    public abstract R await(long timeout, TimeUnit units);

    public abstract void setResultCallback(ResultCallback<? super R> statusCallback);

    public abstract Integer getPriority();


    public abstract boolean isCanceled();

    
    public abstract void cancel();
}

/*
 * Holds one result guarded by lock, with a latch that opens when either a real result or a forced
 * failure is set. The result is taken at most once: by await, by a callback posted to the
 * handler's looper, or at once by setResultCallback when it is already ready. Status listeners see
 * only the status and never consume it. cancel and super_ both end the call through
 * createFailedResult, and their flags then make later setResult calls do nothing.
 */
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import account.service.Preconditions;
import app.apiclient.ClientStatuses;
import app.apiclient.ResultRemovalListener2;
import app.gms.result.PendingResult;
import app.gms.result.Result;
import app.gms.result.ResultCallback;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A result that is set once, by setResult or as a failure. await blocks for it, status listeners
 * hear its status at once, and the result callback gets it on the looper given. A result is taken
 * once; taking it tells the removal listener.
 */
public abstract class BasePendingResult<R extends Result> extends PendingResult<R> implements a5.b_2<R> {
    private final Object lock = new Object();
    /**
     * Counted down only in setResult; isReady means it has reached zero, so readiness never
     * reverts.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<PendingResult.StatusCallback> statusListeners = new ArrayList<>();
    /**
     * Atomic so that take can clear it with getAndSet and tell the listener at most once.
     */
    private final AtomicReference<ResultRemovalListener2> removalListener = new AtomicReference<>();
    private final Handler handler;
    private ResultCallback<? super R> callback;
    private R result;
    private Status status;
    /**
     * Set by take; once it is true, any later take, await, or setResultCallback with a non-null
     * callback fails its state check.
     */
    private boolean consumed;
    private boolean canceled;
    /**
     * Set after a failed result is forced in, so a late real result is dropped instead of tripping
     * the already-set check.
     */
    private boolean forcedFailure;

    protected BasePendingResult(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Delivers on the client's looper, or on the main looper without a client. */
    protected BasePendingResult(com.google.android.gms.common.api.d_2 client) {
        // final_ on the base client throws UnsupportedOperationException, so any client passed
        // here must override it.
        this(client != null ? client.final_() : Looper.getMainLooper());
    }

    /** The result this call ends with when it fails with status. */
    public abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return this.latch.getCount() == 0;
    }

    @Override
    public final void setResult(R result) {
        synchronized (this.lock) {
            // A result that arrives after cancel or a forced failure, such as a reply after await
            // timed out, is dropped silently.
            if (this.forcedFailure || this.canceled) {
                return;
            }
            // Apart from those two cases, a second setResult throws, and so does one made after
            // the result was taken.
            Preconditions.checkStateWithMessage(!isReady(), "Results have already been set");
            Preconditions.checkStateWithMessage(!this.consumed, "Result has already been consumed");
            this.result = result;
            this.status = result.getStatus();
            this.latch.countDown();
            // A waiting callback takes the result at once, so a later await finds it consumed;
            // status listeners still hear the status below.
            if (this.callback != null) {
                deliver(this.callback, take());
            }
            for (PendingResult.StatusCallback listener : this.statusListeners) {
                listener.onStatus(this.status);
            }
            this.statusListeners.clear();
        }
    }

    /** Fails the call with status unless its result is already set. */
    public final void super_(Status status) {
        synchronized (this.lock) {
            if (!isReady()) {
                // setResult runs before forcedFailure is set, so its early return does not fire;
                // setting the flag first would leave the call with no result.
                setResult(createFailedResult(status));
                this.forcedFailure = true;
            }
        }
    }

    /** The listener told when the result is taken, or null for none. */
    public final void const_(ResultRemovalListener2 listener) {
        this.removalListener.set(listener);
    }

    /** The id under which a client tracks this call; no caller gives one, so it is null. */
    public final Integer else_() {
        return null;
    }

    @Override
    public final void addStatusListener(PendingResult.StatusCallback listener) {
        Preconditions.checkArgumentWithMessage(listener != null, "Callback cannot be null.");
        synchronized (this.lock) {
            // A ready status is reported at once on the calling thread, and a pending one later on
            // whatever thread calls setResult.
            if (isReady()) {
                listener.onStatus(this.status);
            } else {
                this.statusListeners.add(listener);
            }
        }
    }

    @Override
    public final R await(long time, TimeUnit units) {
        // A zero timeout only polls, so it is allowed on the main thread; any longer wait must run
        // off it.
        if (time > 0) {
            Preconditions.checkNotMainThreadWithMessage("await must not be called on the UI thread when time is greater than zero.");
        }
        Preconditions.checkStateWithMessage(!this.consumed, "Result has already been consumed.");
        try {
            // On timeout the call is failed with status 15 and on interruption with status 14, so
            // await returns a result rather than null; if a real result lands first, super_ leaves
            // it alone.
            if (!this.latch.await(time, units)) {
                super_(new Status(15));
            }
        } catch (InterruptedException e) {
            super_(new Status(14));
        }
        // Holds after both failure paths, because super_ sets a result whenever none was set.
        Preconditions.checkStateWithMessage(isReady(), "Result is not ready.");
        synchronized (this.lock) {
            return take();
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> callback) {
        synchronized (this.lock) {
            // Passing null only forgets a waiting callback and skips the consumed check.
            if (callback == null) {
                this.callback = null;
                return;
            }
            Preconditions.checkStateWithMessage(!this.consumed, "Result has already been consumed.");
            // A canceled call delivers nothing here, and its failed result stays untaken.
            if (this.canceled) {
                return;
            }
            if (isReady()) {
                deliver(callback, take());
            } else {
                this.callback = callback;
            }
        }
    }

    @Override
    public Integer getPriority() {
        return null;
    }

    @Override
    public final boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            // Canceling a second time, or after the result was taken, does nothing.
            if (this.canceled || this.consumed) {
                return;
            }
            // The callback is dropped first so the canceled result set below is not delivered to
            // it.
            this.callback = null;
            if (!isReady()) {
                // canceled is still false at this point, so setResult accepts this result; the
                // flag is set afterwards for the same reason as in super_.
                setResult(createFailedResult(ClientStatuses.CANCEL_STATUS));
            }
            this.canceled = true;
        }
    }

    /**
     * Every caller holds lock. The stored result is nulled as it is handed out, so it is kept only
     * until its one consumer gets it.
     */
    private R take() {
        Preconditions.checkStateWithMessage(!this.consumed, "Result has already been consumed.");
        R taken = this.result;
        this.result = null;
        this.callback = null;
        this.consumed = true;
        ResultRemovalListener2 listener = this.removalListener.getAndSet(null);
        if (listener != null) {
            listener.onResultRemoved(this);
        }
        return taken;
    }

    private void deliver(ResultCallback<? super R> callback, R result) {
        // The callback runs later on the handler's looper, outside lock and not on the thread that
        // set the result.
        this.handler.post(() -> callback.onResult(result));
    }
}

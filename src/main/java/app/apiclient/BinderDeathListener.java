package app.apiclient;

import android.os.IBinder;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

import app.gms.result.ConnectionStateListener;

/**
 * Watches the binder behind a pending result. When the binder dies or the result is handed back,
 * the result's id is reported to the callback and the binder is unlinked.
 */
public final class BinderDeathListener implements IBinder.DeathRecipient, ResultRemovalListener2 {
    /**
     * All references are weak, so this listener keeps neither callback, result nor binder alive.
     */
    public final WeakReference<ConnectionStateListener> callbackRef;
    public final WeakReference<BasePendingResult<?>> resultRef;
    public final WeakReference<IBinder> binderRef;

    public BinderDeathListener(BasePendingResult<?> pendingResult,
                               ConnectionStateListener clientCallbacks, IBinder binder) {
        this.callbackRef = new WeakReference<>(clientCallbacks);
        this.resultRef = new WeakReference<>(pendingResult);
        this.binderRef = new WeakReference<>(binder);
    }

    @Override
    public final void binderDied() {
        // Death and removal take the same path, and both may occur for one result.
        notifyAndUnlink();
    }

    @Override
    public final void onResultRemoved(BasePendingResult<?> result) {
        notifyAndUnlink();
    }

    public final void notifyAndUnlink() {
        BasePendingResult<?> result = resultRef.get();
        ConnectionStateListener callback = callbackRef.get();
        // The callback fires only while both callback and result are still reachable.
        if (callback != null && result != null) {
            callback.onConnectionSuspended(result.else_());
        }
        // The binder is unlinked even when no callback was made.
        IBinder binder = binderRef.get();
        if (binder != null) {
            try {
                // Throws NoSuchElementException when this listener was never linked or has already
                // been unlinked. That is ignored, so repeated calls are harmless.
                binder.unlinkToDeath(this, 0);
            } catch (NoSuchElementException e) { }
        }
    }

    // Always registers without a callback, whatever is passed in.
    public BinderDeathListener(BasePendingResult pendingResult, ConnectionStateListener clientCallbacks,
                               IBinder binder, ResultRemover remover) {
        this(pendingResult, null, binder);
    }
}

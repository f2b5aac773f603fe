package app.apiclient;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.gms.result.Result;

/**
 * Tracks the {@link BasePendingResult}s of an API client.
 */
public final class PendingResultsManager {
    /**
     * Status given to pending results when the connection is lost.
     */
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");

    public final Set<BasePendingResult<?>> pendingResults;
    public final ResultRemovalListener2 removalListener;
    public final Map<a_2.c_2<?>, a_2.f_2> clients;

    public PendingResultsManager(Map<a_2.c_2<?>, a_2.f_2> clients) {
        // Weak keys drop results that nothing else references. The set is synchronized, and
        // iteration goes through toArray snapshots.
        pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        removalListener = new ResultRemover(this);
        this.clients = clients;
    }

    public final void processPendingResults() {
        // A snapshot lets results be removed from the set inside the loop.
        BasePendingResult<?>[] pendingResults = this.pendingResults.toArray(emptyResultsArray);
        for (BasePendingResult result: pendingResults) {
            // The removal listener is detached first, so removal below happens only where this
            // loop does it.
            result.const_(null);
            // Results with a null else_ are dropped only once ready; the rest stay
            // tracked.
            if (result.else_() == null) {
                if (!result.isReady()) {
                    continue;
                }
                this.pendingResults.remove(result);
            } else {
                result.setResultCallback(null);
                // The binder comes from the client that the result's key maps to.
                IBinder binder = clients.get(((com.google.android.gms.common.api.internal.b_2) result).return_()).import_();
                // A ready result gets a death listener without linking it to the
                // binder.
                if (result.isReady()) {
                    result.const_(new BinderDeathListener(result, null, binder, null));
                } else {
                    // A missing or dead binder cancels the result, and the loop goes on.
                    if (binder == null || !binder.isBinderAlive()) {
                        result.const_(null);
                        result.cancel();
                    } else {
                        BinderDeathListener listener = new BinderDeathListener(result, null, binder, null);
                        result.const_(listener);
                        try {
                            // Linking makes binderDied fire the listener. A RemoteException
                            // cancels the result like a dead binder.
                            binder.linkToDeath(listener, 0);
                        } catch (RemoteException ex) {
                            result.cancel();
                        }
                    }
                }
                // Once a listener is attached, the result is no longer tracked here.
                this.pendingResults.remove(result);
            }
        }
    }

    // Fails every pending result with the connection-lost status.
    public final void failAllPendingResults() {
        // Works on a snapshot, so results that are removed during the loop do no harm.
        BasePendingResult[] pendingResults = this.pendingResults.toArray(emptyResultsArray);
        for (BasePendingResult result: pendingResults) {
            result.super_(connectionLostStatus);
        }
    }

    /**
     * Adds a pending result to the set of pending results and sets up a {@link ResultRemover}
     * to remove the result from the set.
     * @param result the result to track
     */
    public final void addPendingResult(BasePendingResult<? extends Result> result) {
        // The result is added before the listener is set, so a removal reported later finds it in
        // the set.
        pendingResults.add(result);
        result.const_(removalListener);
    }

    /**
     * Only a type token for toArray, which allocates an array of the right size.
     */
    public static final BasePendingResult<?>[] emptyResultsArray = new BasePendingResult[0];
}

/*
 * Tracks outstanding pending results and task sources, each with a boolean flag, so they can be
 * cancelled together. addResult and addTask also attach a listener that removes the entry once it
 * finishes. cancelWithStatus then ends either every tracked entry or only the flagged ones. Both
 * maps hold their keys weakly, so an entry also disappears once nothing else references it.
 */
package app.apiclient;

import app.gms.result.ApiException;
import app.gms.result.Result;
import app.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.c_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    /**
     * Single calls on these synchronized wrappers are thread-safe, but iterating them needs the
     * map's own lock, which cancelWithStatus takes.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Ends only entries registered with a true flag, using the status held in c_2.final_.
     */
    public final void cancelPending() {
        cancelWithStatus(false, c_2.final_);
    }

    /**
     * Ends every entry, whatever its flag, with CANCEL_STATUS.
     */
    public final void cancelAll() {
        cancelWithStatus(true, ClientStatuses.CANCEL_STATUS);
    }

    public final <TResult> void addTask(TaskCompletionSource<TResult> task, boolean apiTask) {
        this.pendingTasks.put(task, Boolean.valueOf(apiTask));
        task.getTask().addOnCompleteListener(new CompletionRemover(this, task));
    }

    public final void addResult(BasePendingResult<? extends Result> result, boolean apiResult) {
        this.pendingResults.put(result, Boolean.valueOf(apiResult));
        result.addStatusListener(new ResultRemovalListener(this, result));
    }

    public final void cancelWithStatus(boolean stopApiCalls, Status status) {
        Map<BasePendingResult<?>, Boolean> pendingResults;
        Map<TaskCompletionSource<?>, Boolean> pendingTasks;
        // Each snapshot is copied under its map's lock. The loops below then walk private copies
        // while removal listeners edit the live maps, so iteration cannot hit a concurrent
        // modification.
        synchronized (this.pendingResults) {
            pendingResults = new HashMap(this.pendingResults);
        }
        synchronized (this.pendingTasks) {
            pendingTasks = new HashMap(this.pendingTasks);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> pendingResultEntry : pendingResults.entrySet()) {
            // With stopApiCalls false, an entry added with flag false is skipped. With true, every
            // entry is ended with the status.
            if (stopApiCalls || ((Boolean) pendingResultEntry.getValue()).booleanValue()) {
                ((BasePendingResult) pendingResultEntry.getKey()).super_(status);
            }
        }
        for (Map.Entry<TaskCompletionSource<?>, Boolean> pendingTaskEntry : pendingTasks.entrySet()) {
            // Tasks fail with an ApiException that wraps the same status the pending results
            // receive.
            if (stopApiCalls || ((Boolean) pendingTaskEntry.getValue()).booleanValue()) {
                ((TaskCompletionSource) pendingTaskEntry.getKey()).setException(new ApiException(status));
            }
        }
    }

    public final boolean hasPending() {
        return !this.pendingResults.isEmpty() || !this.pendingTasks.isEmpty();
    }

    public static Map getPendingResults(PendingResultRegistry registry) {
        return registry.pendingResults;
    }

    public static Map getPendingTasks(PendingResultRegistry registry) {
        return registry.pendingTasks;
    }
}

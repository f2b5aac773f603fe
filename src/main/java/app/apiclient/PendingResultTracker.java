/*
 * Collects one connection result per distinct API key and completes a single task once every key
 * has reported. The constructor seeds one key per supplied client, so duplicate keys collapse.
 * Each onApiResult records the result and message and decrements the count. At zero, the task
 * fails with a b_2 built from the results map if any result was unsuccessful; otherwise it
 * succeeds with the message map.
 */
package app.apiclient;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.c_2;

import androidx.collection.ArrayMap;
import app.core.ConnectionResult;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PendingResultTracker {
    public final ArrayMap<ApiKey<?>, String> errorMessages;
    public final TaskCompletionSource<Map<ApiKey<?>, String>> resultTask;
    public final ArrayMap<ApiKey<?>, ConnectionResult> connectionResults;

    public int remainingCount;
    public boolean hasFailure;

    public PendingResultTracker(Iterable<? extends c_2<?>> apis) {
        this.errorMessages = new ArrayMap<>();
        this.resultTask = new TaskCompletionSource<>();
        this.hasFailure = false;
        this.connectionResults = new ArrayMap<>();

        Iterator<? extends c_2<?>> iterator = apis.iterator();
        while (iterator.hasNext()) {
            c_2<?> client = iterator.next();
            this.connectionResults.put(client.import_(), null);
        }
        // Counts distinct keys, not clients: three clients sharing two keys give 2, so only two
        // reports complete the task.
        this.remainingCount = this.connectionResults.keySet().size();
    }

    public final Task<Map<ApiKey<?>, String>> getTask() {
        return this.resultTask.getTask();
    }

    public final Set<ApiKey<?>> getPendingApis() {
        return this.connectionResults.keySet();
    }

    public final void onApiResult(ApiKey<?> key, ConnectionResult result, String message) {
        this.connectionResults.put(key, result);
        this.errorMessages.put(key, message);
        this.remainingCount--;
        if (!result.isSuccess()) {
            this.hasFailure = true;
        }
        // Completion happens on the report that brings the count to zero, after that report's
        // result and message have been stored.
        if (this.remainingCount == 0) {
            if (this.hasFailure) {
                b_2 exception = new b_2(this.connectionResults);
                this.resultTask.setException(exception);
            } else {
                this.resultTask.setResult(this.errorMessages);
            }
        }
    }
}

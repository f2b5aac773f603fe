package app.apiclient;

import com.google.android.gms.common.api.a_2;

import app.core.Feature;
import app.tasks.TaskCompletionSource;

/**
 * A task that runs on a client and reports its outcome to a completion source.
 */
public abstract class ApiTask<A extends a_2.b_2, ResultT> {
    /**
     * Always null, since no constructor assigns it.
     */
    public final Feature[] requiredFeatures = null;
    public final boolean fallbackEnabled;

    /**
     * The only constructor; it always leaves fallback disabled.
     */
    @Deprecated
    public ApiTask() {
        this.fallbackEnabled = false;
    }

    /**
     * Performs the task with the given client and completes the given source.
     *
     * @param client           client to run the task on.
     * @param completionSource the completion source to which the result should be transmitted.
     */
    public abstract void execute(A client, TaskCompletionSource<ResultT> completionSource);
    /**
     * Gets the required features for this task; always {@code null} here.
     */
    public final Feature[] getRequiredFeatures() {
        return requiredFeatures;
    }

    /**
     * Whether fallback is enabled for this task; always {@code false} here.
     */
    public boolean isFallbackEnabled() {
        // Not final, so subclasses may report a value other than the field.
        return fallbackEnabled;
    }
}

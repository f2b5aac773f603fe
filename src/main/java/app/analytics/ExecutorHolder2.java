/*
 * Returns the TaskWrapper from TaskWrappers.getDefault() on each call.
 */
package app.analytics;

public final class ExecutorHolder2 {

    public static TaskWrapper getExecutor() {
        return TaskWrappers.getDefault();
    }
}

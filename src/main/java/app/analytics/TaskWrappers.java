package app.analytics;

import java.util.concurrent.Callable;

/** The task wrapper in use: by default it hands tasks on unchanged. */
public final class TaskWrappers {
    private static final TaskWrapper DEFAULT = new TaskWrapper() {
        @Override
        public <V> Callable<V> wrapCallable(Callable<V> callable) {
            return callable;
        }

        @Override
        public Runnable wrapRunnable(Runnable runnable) {
            return runnable;
        }
    };

    public static TaskWrapper getDefault() {
        return DEFAULT;
    }
}

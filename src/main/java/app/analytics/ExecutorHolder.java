package app.analytics;

/**
 * Holds the shared {@link ExecutorFactory} instance.
 */

public final class ExecutorHolder {
    public static volatile ExecutorFactory executorFactory = new DefaultExecutorFactory(null);

    /**
     * Returns the shared {@link ExecutorFactory} instance.
     */
    public static ExecutorFactory getExecutorFactory() {
        return executorFactory;
    }
}

/*
 * Reports a thread's fatal exception through the executor's error log, prefixed by the message
 * given at construction.
 */
package app.measurement;

/** Logs an error that ended one of the engine's threads. */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final TaskExecutor executor;
    public final String message;

    public UncaughtHandler(TaskExecutor executor, String message) {
        this.executor = executor;
        this.message = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        executor.getLogger().getErrorLogger().info(message, error);
    }
}

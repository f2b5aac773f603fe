/*
 * Returns wrapped versions of the Callables and Runnables passed to it.
 */
package app.analytics;

public interface TaskWrapper {

    <V> java.util.concurrent.Callable<V> wrapCallable(java.util.concurrent.Callable<V> callable);

    Runnable wrapRunnable(Runnable runnable);
}

/*
 * ExecutorFactory that hands out executors running one task at a time, whose single thread ends
 * after 60 idle seconds.
 */
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutorFactory implements ExecutorFactory {
    public DefaultExecutorFactory() {
    }

    // Single-thread executor whose core thread times out when idle
    public static ExecutorService newExecutor(int count, ThreadFactory tf, int nameResId) {
        // Core and maximum size 1 with an unbounded queue mean queued tasks run one by one in
        // submission order.
        ThreadPoolExecutor exec = new ThreadPoolExecutor(
                1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), tf);
        exec.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot reconfigure its pool.
        return Executors.unconfigurableExecutorService(exec);
    }

    @Override
    public final ExecutorService createExecutor(ThreadFactory tf, int nameResId) {
        return newExecutor(1, tf, nameResId);
    }

    public DefaultExecutorFactory(ExecutorFactoryAccess access) {
        this();
    }
}

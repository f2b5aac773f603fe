/*
 * Runs submitted tasks on one shared cached thread pool, which reuses idle threads and creates new
 * ones when all are busy.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();//缓存线程池

    static {
        Executors.newSingleThreadExecutor();//单个线程池
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

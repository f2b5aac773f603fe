/*
 * Holds one shared thread pool, built once when the class loads, whose threads come from a
 * NumberedThreadFactory named GAC_Executor.
 */
package app.apiclient;

import app.thread.NumberedThreadFactory;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final ExecutorService executor = app.os.ExecutorFactory.getInstance().newThreadPool(2, new NumberedThreadFactory("GAC_Executor"), 9);

    public static ExecutorService getExecutor() {
        return executor;
    }
}

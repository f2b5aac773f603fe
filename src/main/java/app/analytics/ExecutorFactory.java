package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Makes the executors of the measurement client. */
public interface ExecutorFactory {
    ExecutorService createExecutor(ThreadFactory threadFactory, int priority);
}

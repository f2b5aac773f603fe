/*
 * Creates threads from the default factory of Executors and names each one with the given name
 * followed by a bracketed number from a per-factory counter. For example, a factory named pool
 * yields pool[0], then pool[1], and so on. Each task is wrapped in a PriorityRunnable that sets
 * priority 0 on the new thread before running it.
 */
package app.thread;

import account.service.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NumberedThreadFactory
    implements ThreadFactory
{
    public final String name;
    public final ThreadFactory delegate;
    public final AtomicInteger threadNumber;

    public NumberedThreadFactory(String name)
    {
        this(name, 0);
    }

    // the int argument is ignored; threads always run at priority 0
    public NumberedThreadFactory(String name, int priority)
    {
        super();

        this.threadNumber = new AtomicInteger();
        this.name = Preconditions.checkNotNullWithMessage(
            name,
            "Name must not be null"
        );
        this.delegate = Executors.defaultThreadFactory();
    }

// ThreadFactory implementation
    @Override
    public Thread newThread(Runnable runnable)
    {
        final Thread thread =
            this.delegate.newThread(new PriorityRunnable(runnable, 0));
        // Because getAndIncrement is atomic, threads created concurrently from one factory still
        // get distinct numbers. The extra capacity of 13 fits the two brackets plus the longest
        // int text, "-2147483648". After 2147483647 the counter wraps to negative numbers.
        thread.setName(
            new StringBuilder(name.length() + 13)
                .append(name)
                .append("[")
                .append(threadNumber.getAndIncrement())
                .append("]")
                .toString()
        );

        return thread;
    }
}

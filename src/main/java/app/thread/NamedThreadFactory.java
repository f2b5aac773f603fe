/*
 * Creates threads from the default thread factory of java.util.concurrent.Executors and gives each
 * one the same fixed name. Each task is wrapped in a PriorityRunnable that sets the running
 * thread's priority to 0, Android's default, before the task itself runs.
 */
package app.thread;

import account.service.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory
    implements ThreadFactory
{
    public final String name;
    public final ThreadFactory defaultFactory;

    public NamedThreadFactory(String name)
    {
        this(name, 0);
    }

    // the int argument is ignored; threads always run at priority 0
    public NamedThreadFactory(String name, int priority)
    {
        super();

        this.name = Preconditions.checkNotNullWithMessage(
            name,
            "Name must not be null"
        );
        this.defaultFactory = Executors.defaultThreadFactory();
    }

// ThreadFactory implementation
    @Override
    public Thread newThread(Runnable runnable)
    {
        final Thread thread =
            this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // Every thread from one factory gets an identical name, unlike NumberedThreadFactory,
        // which appends a counter.
        thread.setName(this.name);

        return thread;
    }
}

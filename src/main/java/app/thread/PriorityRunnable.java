/*
 * Wraps a Runnable so that running it first sets the current thread's priority through
 * android.os.Process and then delegates to the wrapped task.
 */
package app.thread;

import android.os.Process;

public final class PriorityRunnable
    implements Runnable
{
    public final Runnable runnable;
    public final int priority;

    public PriorityRunnable(Runnable runnable, int priority)
    {
        super();

        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run()
    {
        // The new priority is applied to whichever thread calls run, and it stays on that thread
        // after the task ends.
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}

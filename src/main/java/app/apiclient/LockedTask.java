/*
 * Base for tasks whose execute body must run while holding the lock returned by i_2.public_.
 * Subclasses supply execute.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.i_2;

/** Runs {@link #execute} while holding the client's lock. */
public abstract class LockedTask implements Runnable {
    public final i_2 client;

    public LockedTask(i_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        i_2.public_(client).lock();
        try {
            // An interrupted thread skips execute, and Thread.interrupted clears the flag. A
            // RuntimeException from execute goes to break_ on i_2.throws_(client) instead of
            // propagating. The lock is released in every case.
            if (Thread.interrupted()) {
                return;
            }
            execute();
        } catch (RuntimeException e) {
            i_2.throws_(client).break_(e);
            return;
        } finally {
            i_2.public_(client).unlock();
        }
    }

    /**
     * The task argument is ignored; this only delegates to the one-argument constructor.
     */
    public LockedTask(i_2 client, ServiceReportTask task) {
        this(client);
    }

    public abstract void execute();
}

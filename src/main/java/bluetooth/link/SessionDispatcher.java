/*
 * Runs result callbacks on a thread pool, while one ReentrantLock lets only one callback run at a
 * time, in whatever order pool threads take the lock. The executor is either supplied or, if null,
 * created on first use by getExecutor.
 */
package bluetooth.link;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.call.Listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import util.Checks;

public final class SessionDispatcher implements Listener {

    public ExecutorService executor;
    public ReentrantLock lock;

    public SessionDispatcher(ExecutorService executor) {
        this.executor = executor;
        lock = new ReentrantLock();
    }


    @Override
    public synchronized void onResult(final Function0<Unit> runnable) {
        Checks.checkNotNull(runnable, "runnable");
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                SessionDispatcher.getLock(SessionDispatcher.this).lock();
                try {
                    runnable.invoke();
                } finally {
                    // Unlocking in finally keeps a throwing callback from leaving the lock held
                    // and blocking every later callback.
                    SessionDispatcher.getLock(SessionDispatcher.this).unlock();
                }
            }
        });
    }

    public final synchronized ExecutorService getExecutor() {
        if (this.executor == null) {
            // Zero core threads, an effectively unlimited maximum and a SynchronousQueue mean each
            // task goes to an idle thread or a new one, never a queue; idle threads end after 60
            // seconds.
            this.executor = new ThreadPoolExecutor(0, 2147483647, 60, TimeUnit.SECONDS, new SynchronousQueue(), newThreadFactory("Session Dispatcher", false));
        }

        ExecutorService executorService = this.executor;
        if (executorService == null) {
            Checks.throwNpe();
        }
        return executorService;
    }

    public final ThreadFactory newThreadFactory(String name, boolean daemon) {
        return new NamedThreadFactory(name, daemon);
    }

    public static final ReentrantLock getLock(SessionDispatcher dispatcher) {
        return dispatcher.lock;
    }

    // Default-argument constructor: bit 0 of the mask leaves the executor unset.
    public SessionDispatcher(ExecutorService executor, int defaults, DefaultConstructorMarker marker) {
        // Example: BluetoothLink passes (null, 1, null), so the executor stays null and
        // getExecutor builds the pool; a mask of 0 keeps whatever executor was passed in.
        this((defaults & 1) != 0 ? null : executor);
    }
}

/*
 * Looks up the data-store entry for the engine's app id, stores it in the shared AtomicReference,
 * and wakes one thread waiting on that reference's monitor.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueWaiter implements Runnable {

    public final MeasurementEngine session;
    public final AtomicReference result;

    public ValueWaiter(MeasurementEngine session, AtomicReference result) {
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(session.getDataStore().lookup(session.getIdentity().getAppId()));
            } finally {
                // Placed in finally so a waiter is woken even when the lookup throws, leaving the
                // reference unchanged.
                result.notify();
            }
        }
    }
}

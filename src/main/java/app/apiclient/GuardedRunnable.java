/*
 * Runnable that calls d0_2.native_ on its client while holding the lock from d0_2.else_, the same
 * guard both callback classes take. It releases the lock in finally even if the call throws.
 */
package app.apiclient;

public final class GuardedRunnable implements Runnable {
    public final com.google.android.gms.common.api.internal.d0_2 client;

    public GuardedRunnable(com.google.android.gms.common.api.internal.d0_2 client) {
        this.client = client;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.api.internal.d0_2.else_(this.client).lock();
        try {
            com.google.android.gms.common.api.internal.d0_2.native_(this.client);
        } finally {
            com.google.android.gms.common.api.internal.d0_2.else_(this.client).unlock();
        }
    }
}

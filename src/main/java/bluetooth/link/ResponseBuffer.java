/*
 * Single-slot byte buffer whose semaphore counts writes: write replaces the data, adds a permit
 * and notifies the optional writer. seek waits for a permit, and flush empties the data and drops
 * all permits.
 */
package bluetooth.link;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.call.Buffer2;

import util.Checks;

public class ResponseBuffer implements Buffer2 {

    public final Semaphore semaphore = new Semaphore(0, false);
    public byte[] data = new byte[0];

    public Buffer2.Writer listener;

    // The index is not stored.
    public final void setIndex(int index) {
    }

    @Override
    public byte[] read() {
        return data;
    }

    @Override
    public void write(byte[] buffer) {
        Checks.checkNotNull(buffer, "buffer");
        this.data = buffer;
        // Example: two writes before any seek leave two permits, so the next two seeks succeed at
        // once, while read returns only the second write's bytes.
        semaphore.release();
        if (listener != null) {
            listener.write(buffer);
        }
    }

    @Override
    public void flush() {
        this.data = new byte[0];
        semaphore.drainPermits();
    }

    @Override
    public boolean seek(long timeout) {
        try {
            return semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // An interrupt or any other exception is reported as a timeout.
            return false;
        }
    }
}

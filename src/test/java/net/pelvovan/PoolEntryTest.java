/*
 * Tests the time rules of PoolEntry and the callback order of CancelHandle. An entry gets a fixed
 * expiry from its time to live. Renew then sets a validity that never goes past that expiry. A
 * CancelHandle must run its callback exactly once, whether cancel comes before or after
 * setCallback.
 */
package net.pelvovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.impl.conn.DefaultClientConnectionOperator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class PoolEntryTest {

    private static PoolEntry entry(long ttlSeconds) {
        return new PoolEntry(new DefaultClientConnectionOperator(new SchemeRegistry()),
                new HttpRoute(new HttpHost("localhost", 80)), ttlSeconds, TimeUnit.SECONDS);
    }

    @Test
    public void entryExpiresAfterItsTimeToLiveAndRenews() {
        PoolEntry entry = entry(5);
        // Expiry is the creation time plus the time to live in milliseconds, so 5 s gives 5000.
        assertEquals(entry.created + 5000, entry.expiry);
        assertFalse(entry.isExpired(entry.created + 4999));
        // The limit is inclusive: at exactly created + 5000 the entry counts as expired.
        assertTrue(entry.isExpired(entry.created + 5000));

        entry.renew(1, TimeUnit.SECONDS);
        assertEquals(entry.updated + 1000, entry.validUntil);
        assertTrue(entry.isExpired(entry.updated + 1000));
        entry.renew(0, TimeUnit.SECONDS);
        // A renew time of zero falls back to the fixed expiry.
        assertEquals(entry.expiry, entry.validUntil);
        entry.renew(1, TimeUnit.HOURS);
        // One hour runs past the 5 s expiry, so validity is capped at the expiry.
        assertEquals(entry.expiry, entry.validUntil);

        // A time to live of 0 means no expiry, so even a far-future time is not expired.
        assertFalse(entry(0).isExpired(Long.MAX_VALUE - 1));
    }

    @Test
    public void cancelHandleCallsItsCallbackAlsoWhenSetAfterCancel() {
        AtomicInteger calls = new AtomicInteger();
        CancelHandle before = new CancelHandle();
        before.setCallback(calls::incrementAndGet);
        // Setting the callback alone must not fire it.
        assertEquals(0, calls.get());
        before.cancel();
        assertEquals(1, calls.get());

        CancelHandle after = new CancelHandle();
        after.cancel();
        after.setCallback(calls::incrementAndGet);
        assertEquals(2, calls.get());
    }
}

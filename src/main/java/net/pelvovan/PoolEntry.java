/*
 * Pool entry that tracks its lifetime with two deadlines: a hard expiry fixed at construction and
 * a renewable validity deadline capped by that expiry, which isExpired checks.
 */
package net.pelvovan;

import cz.msebera.android.httpclient.conn.ClientConnectionOperator;
import cz.msebera.android.httpclient.conn.routing.RouteTracker;
import net.conn.BasePoolEntry;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.util.Args;

import java.util.concurrent.TimeUnit;

@Deprecated
public class PoolEntry extends BasePoolEntry{

    /** The time this entry has been created. */
    public final long created;

    /** The last time this entry has been renewed. */
    public long updated;

    /** The expiry time fixed at creation. */
    public final long expiry;

    /** The time until which the entry is valid; never later than expiry. */
    public long validUntil;

    public PoolEntry(
            final ClientConnectionOperator connOperator,
            final HttpRoute route,
            final long ttl,
            final TimeUnit timeunit) {
        super(connOperator, route);

        Args.notNull(route, "HTTP route");
        this.created = System.currentTimeMillis();
        // A ttl of zero or less means no limit, so expiry becomes Long.MAX_VALUE; for example, a
        // 30-second ttl created at 1000 ms gives an expiry of 31000.
        if (ttl > 0) {
            this.expiry = this.created + timeunit.toMillis(ttl);
        } else {
            this.expiry = Long.MAX_VALUE;
        }

        // Validity starts at the full expiry, and later renewals can never push it further.
        this.validUntil = this.expiry;
    }

    public boolean isExpired(final long now) {
        // Reaching the deadline exactly already counts as expired.
        return now >= this.validUntil;
    }

    public void renew(final long ttl, final TimeUnit timeunit) {
        this.updated = System.currentTimeMillis();
        final long newExpiry = ttl > 0 ? updated + timeunit.toMillis(ttl) : Long.MAX_VALUE;
        // A renewal can move validity earlier or later but never past the construction expiry; for
        // example, an expiry of 31000 renewed at 20000 with 30 s gives min(31000, 50000) = 31000.
        this.validUntil = Math.min(this.expiry, newExpiry);
    }

    public final RouteTracker getTracker() {
        return this.tracker;
    }

    public final HttpRoute getRoute() {
        return this.route;
    }

    @Override
    public void close() {
        super.close();
    }
}

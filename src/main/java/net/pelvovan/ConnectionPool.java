/*
 * Contract for a pool that leases entries with a bounded wait and closes entries that have
 * expired.
 */
package net.pelvovan;

import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface ConnectionPool {

    PoolEntry lease(long timeout, TimeUnit timeUnit)
            throws  ConnectionPoolTimeoutException, InterruptedException;

    void closeExpired();

}

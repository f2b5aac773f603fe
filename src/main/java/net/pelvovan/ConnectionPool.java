package net.pelvovan;

import net.client.LeaseTimeoutException;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface ConnectionPool {

    /**
     * Blocks up to the given timeout; may throw on timeout or interruption.
     */
    PoolEntry lease(long timeout, TimeUnit timeUnit)
            throws  LeaseTimeoutException, InterruptedException;

    void closeExpired();

}

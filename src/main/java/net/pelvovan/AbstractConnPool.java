package net.pelvovan;

import app.log2.TaggedLogger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import cz.msebera.android.httpclient.impl.conn.IdleConnectionHandler;

/**
 * Base for the deprecated connection pools: holds the pooled entries and
 * the lock that guards them.
 */
@Deprecated
public abstract class AbstractConnPool {

    /**
     * routes is a plain HashSet, so access from several threads needs this lock.
     */
    public final Lock lock;

    public Set<PoolEntry> routes;

    public AbstractConnPool() {
        super();
        new TaggedLogger(getClass());
        this.routes = new HashSet<PoolEntry>();
        new IdleConnectionHandler();
        this.lock = new ReentrantLock();
    }


}

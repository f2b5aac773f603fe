/*
 * Pooled connection wrapper that leaves getting the connection, the base entry and release to its
 * base class, adding only that each new instance starts marked reusable.
 */
package net.pelvovan;

import cz.msebera.android.httpclient.conn.ManagedClientConnection;
import net.conn.BasePoolEntry;
import net.conn.BasePooledConnection;

@Deprecated
public class PooledConnection extends BasePooledConnection{

    public PooledConnection(final PoolManager manager, final BasePoolEntry entry) {
        super(manager, entry);
        markReusable();
    }

    @Override
    public ManagedClientConnection getConnection() {
        return super.getConnection();
    }

    @Override
    public BasePoolEntry getBaseRoute() {
        return super.getBaseRoute();
    }

    @Override
    public void release() {
        super.release();
    }

}

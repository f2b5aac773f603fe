package net.conn;

import cz.msebera.android.httpclient.conn.ClientConnectionManager;
import cz.msebera.android.httpclient.conn.ManagedClientConnection;
import cz.msebera.android.httpclient.impl.conn.AbstractPooledConnAdapter;

/**
 * The HttpClient library's pooled connection adapter, with the connection, its pool entry and
 * its release under the names the pool copy uses.
 */
@Deprecated
public abstract class BasePooledConnection extends AbstractPooledConnAdapter {

    protected BasePooledConnection(ClientConnectionManager manager, BasePoolEntry entry) {
        super(manager, entry);
    }

    public ManagedClientConnection getConnection() {
        return this;
    }

    public BasePoolEntry getBaseRoute() {
        return (BasePoolEntry) getPoolEntry();
    }

    public void release() {
        releaseConnection();
    }
}

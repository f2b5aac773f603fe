package net.pelvovan;

import cz.msebera.android.httpclient.conn.ClientConnectionManager;

/**
 * The connection manager that a PooledConnection hands its connection back to.
 */
@Deprecated
public interface PoolManager extends ClientConnectionManager {
}

/*
 * Abstract pool entry over the HttpClient library's AbstractPoolEntry that adds a public close();
 * close() does nothing but call the inherited shutdownEntry(), so both end the entry the same way.
 */
package net.conn;

import cz.msebera.android.httpclient.conn.ClientConnectionOperator;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.impl.conn.AbstractPoolEntry;

/**
 * The HttpClient library's pool entry with close() for its shutdownEntry().
 */
@Deprecated
public abstract class BasePoolEntry extends AbstractPoolEntry {

    protected BasePoolEntry(ClientConnectionOperator connOperator, HttpRoute route) {
        super(connOperator, route);
    }

    public void close() {
        shutdownEntry();
    }
}

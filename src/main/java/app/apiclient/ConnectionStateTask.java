/*
 * Work bound to one connection state. runIfActive takes the client's lock and runs execute only if
 * o_2.this_ still returns the state captured at construction. The finally block unlocks on every
 * path.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.o_2;

public abstract class ConnectionStateTask {
    public final ConnectionState state;

    public ConnectionStateTask(ConnectionState connectionState) {
        this.state = connectionState;
    }

    public abstract void execute();

    public final void runIfActive(o_2 client) {
        o_2.case_(client).lock();
        try {
            if (o_2.this_(client) != this.state) {
                return;
            }
            execute();
        } finally {
            o_2.case_(client).unlock();
        }
    }
}

/*
 * Declares an abstract base with a single onConnectionSuspended callback that takes an int.
 */
package app.gms.result;

import java.util.WeakHashMap;

public abstract class ConnectionStateListener {
    static {
        new WeakHashMap<>();
    }

    public abstract void onConnectionSuspended(int i);
}

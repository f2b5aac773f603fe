package com.google.android.gms.common.api.internal;

/**
 * Told when a disconnect waits for it: the connected state defers disconnecting while any is
 * registered with the client, and signals each.
 */
public interface x_2 {
    void for_();
}

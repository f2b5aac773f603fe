/*
 * Handles connection success and failure for a connecting API client. On success it may start
 * sign-in with a SignInResponseHandler, which sends the response back to the same client. Steps
 * that touch the client's state hold the lock returned by i_2.public_.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.internal.i_2;

import app.core.ConnectionResult;

/** Connection callbacks of a connecting API client. */
public final class ConnectionCallbacks implements d_2.b_2, d_2.c_2 {
    public final i_2 client;

    public ConnectionCallbacks(i_2 client) {
        this.client = client;
    }

    @Override
    public final void switch_(ConnectionResult result) {
        i_2.public_(client).lock();
        try {
            // If i_2.native_ holds, i_2.volatile_ runs and then i_2.interface_; otherwise the
            // result goes to i_2.for_. The lock is released in finally, even if any of these calls
            // throws.
            if (i_2.native_(client, result)) {
                i_2.volatile_(client);
                i_2.interface_(client);
            } else {
                i_2.for_(client, result);
            }
        } finally {
            i_2.public_(client).unlock();
        }
    }

    @Override
    public final void while_(Bundle bundle) {
        // When this check holds, the sign-in client is read under the lock, and a null client ends
        // the call without signing in. Otherwise signIn is called without the lock and without a
        // null check.
        if (i_2.strictfp_(client).class_()) {
            i_2.public_(client).lock();
            try {
                if (i_2.private_(client) == null) {
                    return;
                }
                i_2.private_(client).signIn(new SignInResponseHandler(client));
            } finally {
                i_2.public_(client).unlock();
            }
            return;
        }
        i_2.private_(client).signIn(new SignInResponseHandler(client));
    }

    /**
     * The task argument is ignored; this only delegates to the one-argument constructor.
     */
    public ConnectionCallbacks(i_2 client, ServiceReportTask task) {
        this(client);
    }

    @Override
    public final void catch_(int cause) {
    }
}

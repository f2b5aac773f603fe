/*
 * Connection listener that, on connect, passes the client, the shared reference's value and the
 * pending result, with the flag true, to a static routine of the client's type. Suspension does
 * nothing.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.internal.m_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionForwarder implements d_2.b_2 {
    public final m_2 client;
    public final AtomicReference resultRef;
    public final StatusPendingResult pendingResult;

    public ConnectionForwarder(m_2 client, AtomicReference reference, StatusPendingResult statusPendingResult) {
        this.client = client;
        this.resultRef = reference;
        this.pendingResult = statusPendingResult;
    }

    @Override
    public final void while_(Bundle bundle) {
        // The reference is read when the callback fires, so the value passed is whatever was
        // stored after construction.
        m_2.extends_(this.client, (d_2) this.resultRef.get(), this.pendingResult, true);
    }

    @Override
    public final void catch_(int i) {
    }
}

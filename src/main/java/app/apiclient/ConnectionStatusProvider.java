/*
 * Status source backed by the client: isConnected delegates to the client's super_ method, and
 * public_ returns null rather than a bundle.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.e_2;

public final class ConnectionStatusProvider implements e_2.a_2 {
    public final m_2 client;

    public ConnectionStatusProvider(m_2 client) {
        this.client = client;
    }

    @Override
    public final Bundle public_() {
        return null;
    }

    @Override
    public final boolean isConnected() {
        return client.super_();
    }
}

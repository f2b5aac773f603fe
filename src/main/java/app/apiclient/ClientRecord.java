/*
 * Immutable holder tying a c_2 client to an integer id and an n_2 owner; all three fields are
 * final and set once.
 */
package app.apiclient;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.n_2;

public final class ClientRecord {
    public final c_2<?> apiClient;
    public final int clientId;
    public final n_2 owner;

    public ClientRecord(n_2 owner, int clientId, c_2<?> apiClient) {
        this.owner = owner;
        this.clientId = clientId;
        this.apiClient = apiClient;
    }
}

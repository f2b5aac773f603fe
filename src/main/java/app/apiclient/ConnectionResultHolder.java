/*
 * Pairs a connection result, checked non-null, with an integer id. The constructor parameter named
 * resolutionId is stored and returned as the client id.
 */
package app.apiclient;

import static account.service.Preconditions.checkNotNull;

import app.core.ConnectionResult;

public final class ConnectionResultHolder {
    public final ConnectionResult result;
    public final int clientId;

    public ConnectionResultHolder(ConnectionResult connectionResult, int resolutionId) {
        checkNotNull(connectionResult);
        this.result = connectionResult;
        this.clientId = resolutionId;
    }

    public final ConnectionResult getResult() {
        return this.result;
    }

    public final int getClientId() {
        return this.clientId;
    }
}

package app.signin.internal;

import account.service.AccountAccessorResponse;
import app.core.ConnectionResult;

/**
 * The answer of the account sign-in step: whether it worked and the account it resolved.
 */
public final class SignInResponse {

    public final ConnectionResult connectionResult;
    public final AccountAccessorResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, AccountAccessorResponse resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public AccountAccessorResponse getResolveAccountResponse() {
        return resolveAccountResponse;
    }
}

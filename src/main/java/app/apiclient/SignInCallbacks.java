/*
 * Receives the outcome of a sign-in: the account accessor with its scopes, or the failing
 * connection result.
 */
package app.apiclient;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.core.ConnectionResult;
import account.service.AccountAccessor;

public interface SignInCallbacks {
    void onSignInSucceeded(AccountAccessor accountAccessor, Set<Scope> grantedScopes);
    void onConnectionFailed(ConnectionResult connectionResult);
}

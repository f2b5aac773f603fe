/*
 * signOut wraps the client in a new SignOutCall, hands it to client.break_, and returns the
 * PendingResult that call gives back.
 */
package app.common;

import com.google.android.gms.common.api.Status;

/**
 * Implementation for {@link SignOutOperation}.
 */
public final class SignOutOperationImpl implements SignOutOperation {

    @Override
    public final app.gms.result.PendingResult<Status> signOut(com.google.android.gms.common.api.d_2 client) {
        return client.break_(new SignOutCall(this, client));
    }
}

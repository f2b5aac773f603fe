/*
 * Implements u4.a_2 by passing the client, its const_() value and false to i_2.case_, and
 * returning the pending Status it gives.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class SignInApiAdapter implements u4.a_2 {

    @Override
    public final app.gms.result.PendingResult<Status> do__2(com.google.android.gms.common.api.d_2 client) {
        return i_2.case_(client, client.const_(), false);
    }
}

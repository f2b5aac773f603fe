/*
 * Passes a completed sign-in on to the API client by handing a ResultDeliveryTask to
 * i_2.throws_(client).else_.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.i_2;

import java.lang.ref.WeakReference;

import app.signin.internal.BaseSignInCallbacks;
import app.signin.internal.SignInResponse;

/** Passes sign-in responses on to the connecting API client, if it still exists. */
public final class SignInResponseHandler extends BaseSignInCallbacks {
    /**
     * A weak reference, so a pending sign-in does not keep the client alive. Once the reference is
     * cleared, responses are dropped.
     */
    public final WeakReference<i_2> clientRef;

    public SignInResponseHandler(i_2 client) {
        clientRef = new WeakReference<>(client);
    }

    @Override
    public final void onSignInComplete(SignInResponse response) {
        i_2 client = clientRef.get();
        if (client == null) {
            return;
        }
        // The client is passed twice, as the old connection state and as the client that receives
        // the response.
        i_2.throws_(client).else_(new ResultDeliveryTask(this, client, client, response));
    }
}

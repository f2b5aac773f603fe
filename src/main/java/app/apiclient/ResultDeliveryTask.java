/*
 * A connection-state task that hands a sign-in response to the API client through i_2.if__2 when
 * it runs.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.i_2;

import app.signin.internal.SignInResponse;

public final class ResultDeliveryTask extends ConnectionStateTask {
    public final SignInResponse response;
    public final i_2 client;

    /**
     * The handler argument is not stored; only the client and the response are kept.
     */
    public ResultDeliveryTask(SignInResponseHandler responseHandler, ConnectionState oldState, i_2 client, SignInResponse response) {
        super(oldState);
        this.client = client;
        this.response = response;
    }

    @Override
    public final void execute() {
        i_2.if__2(client, response);
    }
}

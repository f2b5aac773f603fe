/*
 * Adapts a c_2 client to the UnsupportedClient surface. The Looper, Context and call-enqueuing
 * overrides here are forwarded to the wrapped client. The methods UnsupportedClient overrides all
 * still throw UnsupportedOperationException with the message passed to super.
 */
package app.apiclient;

import android.content.Context;
import android.os.Looper;
import app.gms.result.Result;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.b_2;

public final class ConnectionlessClient<O extends com.google.android.gms.common.api.a_2.d_2> extends UnsupportedClient {
    public final com.google.android.gms.common.api.c_2<O> apiClient;

    public ConnectionlessClient(com.google.android.gms.common.api.c_2<O> apiClient) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.apiClient = apiClient;
    }

    @Override
    public final Looper final_() {
        return this.apiClient.const_();
    }

    @Override
    public final Context const_() {
        return this.apiClient.catch_();
    }

    /**
     * Hands the call object to apiClient.goto_ and returns its result, so the caller gets back the
     * same type T it passed in.
     */
    @Override
    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T break_(T t) {
        return this.apiClient.goto_(t);
    }
}

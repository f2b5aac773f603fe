package app.common;

import android.content.Context;
import android.os.Looper;

/**
 * Factory for {@link CommonServiceClient}.
 */
public final class CommonClientFactory extends com.google.android.gms.common.api.a_2.a_3 {

    /**
     * Creates a new instance of the {@code CommonServiceClient}.
     *
     * @param context The {@link Context} of the application
     * @param looper The {@link Looper} to connect the client to
     * @param clientSettings The client settings passed on to the client
     * @param args The API options, not used here
     * @param connectionCallbacks The connection callbacks passed on to the client
     * @param connectionFailedListener The connection failure listener passed on to the client
     *
     * @return the new {@link CommonServiceClient}
     */
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 for_(Context context, Looper looper, com.google.android.gms.common.internal.b_2 clientSettings, Object args, com.google.android.gms.common.api.d_2.b_2 connectionCallbacks, com.google.android.gms.common.api.d_2.c_2 connectionFailedListener) {
        // The args options are dropped; only the context, looper, settings and both connection
        // listeners reach the client. Every call builds a new client instance.
        return new CommonServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}

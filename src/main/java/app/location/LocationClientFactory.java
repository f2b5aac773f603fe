/*
 * Factory the location API uses to create its service client. It passes the context, looper,
 * settings and connection listeners straight into the internal FusedLocationClient.
 */
package app.location;

import android.content.Context;
import android.os.Looper;


// Builds the location service client for the GMS API.
public final class LocationClientFactory extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 for_(Context context, Looper looper,
            com.google.android.gms.common.internal.b_2 clientSettings, Object apiOptions,
            com.google.android.gms.common.api.d_2.b_2 connectionCallbacks,
            com.google.android.gms.common.api.d_2.c_2 connectionFailedListener) {
        // apiOptions is not forwarded; the fixed tag "locationServices" goes to the client
        // instead.
        return new location.internal.FusedLocationClient(context, looper, connectionCallbacks,
                connectionFailedListener, "locationServices", clientSettings);
    }
}

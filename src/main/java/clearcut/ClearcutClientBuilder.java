package clearcut;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import proto.ClearcutClient;

/**
 * Creates the ClearcutClient behind the API entry. The options argument is not passed on, so any
 * value supplied has no effect.
 */
public final class ClearcutClientBuilder extends Api.AbstractClientBuilder<ClearcutClient, Object> {

    @Override
    public final ClearcutClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new ClearcutClient(
                context, looper, clientSettings,
                connectionCallbacks, connectionFailedListener);
    }
}

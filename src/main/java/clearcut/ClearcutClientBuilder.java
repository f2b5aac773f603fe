/*
 * Supplies the factory that the API descriptor in ClearcutLogger uses to build a ClearcutClient
 * from the context, looper, settings and connection callbacks it is handed.
 */
package clearcut;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.b_2;

import proto.ClearcutClient;

public final class ClearcutClientBuilder extends a_2.a_3<ClearcutClient, Object> {

    @Override
    public final ClearcutClient for_(Context context, Looper looper, b_2 clientSettings, Object options, d_2.b_2 connectionCallbacks, d_2.c_2 connectionFailedListener) {
        // The options argument is not passed on; only the settings and the two callbacks reach the
        // client.
        return new ClearcutClient(
                context, looper, clientSettings,
                connectionCallbacks, connectionFailedListener);
    }
}

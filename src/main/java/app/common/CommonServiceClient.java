package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client which connects to the common service.
 */
public final class CommonServiceClient extends com.google.android.gms.common.internal.d_2 {

    /**
     * @param context The {@link Context} of the application
     * @param looper The {@link Looper} to connect the service to
     * @param clientSettings The client settings of the target service
     * @param connectionCallbacks The connection callbacks passed on to the base client
     * @param connectionFailedListener The connection failure listener passed on to the base client
     */
    public CommonServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.b_2 clientSettings
        , com.google.android.gms.common.api.d_2.b_2 connectionCallbacks, com.google.android.gms.common.api.d_2.c_2 connectionFailedListener) {

        // The value 39 is passed to the base constructor unchanged.
        super(context, looper, 39, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String native_() {
        return "com.google.android.gms.common.service.START";
    }

    @Override
    public final String new_() {
        // Must equal the descriptor passed to queryLocalInterface in try_, or the in-process
        // lookup never matches.
        return "com.google.android.gms.common.internal.service.ICommonService";
    }

    @Override
    public final IInterface try_(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }

        // For a binder in this process, queryLocalInterface returns the local object, used
        // directly; otherwise a proxy marshals calls across processes.
        IInterface remoteService = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
        if (remoteService instanceof CommonService) {
            return (CommonService) remoteService;
        } else {
            return new CommonServiceProxy(iBinder);
        }
    }
}

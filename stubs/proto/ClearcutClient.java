package proto;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Stand-in for Play services' clearcut client, the client ClearcutLogger.API builds: a GmsClient for the clearcut
 * logger service (broker service id 40) that hands out the service's binder as it comes; no call goes through it here.
 */
public final class ClearcutClient extends com.google.android.gms.common.internal.d_2<IInterface> {
    public ClearcutClient(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings,
            com.google.android.gms.common.api.d_2.b_2 callbacks, com.google.android.gms.common.api.d_2.c_2 failedListener) {
        super(context, looper, 40, settings, callbacks, failedListener);
    }

    @Override
    public IInterface try_(IBinder binder) {
        return binder == null ? null : () -> binder;
    }

    @Override
    public String new_() {
        return "com.google.android.gms.clearcut.service.START";
    }

    @Override
    public String native_() {
        return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
    }
}

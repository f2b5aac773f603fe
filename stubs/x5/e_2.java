package x5;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Stand-in for Play services' phenotype client, the client app.experiments.PhenotypeApi builds: a GmsClient for the
 * phenotype service (broker service id 51) that hands out the service's binder as it comes; no call goes through it here.
 */
public final class e_2 extends com.google.android.gms.common.internal.d_2<IInterface> {
    public e_2(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings,
            com.google.android.gms.common.api.d_2.b_2 callbacks, com.google.android.gms.common.api.d_2.c_2 failedListener) {
        super(context, looper, 51, settings, callbacks, failedListener);
    }

    @Override
    public IInterface try_(IBinder binder) {
        return binder == null ? null : () -> binder;
    }

    @Override
    public String new_() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public String native_() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }
}

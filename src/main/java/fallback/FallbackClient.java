/*
 * A Play services client that names the service's start action and interface descriptor. It wraps
 * the binder it receives in a BinderProxy tagged with that descriptor.
 */
package fallback;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ipc.binder.BinderProxy;

/**
 * Client of the credentials service of Play services; calls go through a plain binder proxy.
 */
public final class FallbackClient extends com.google.android.gms.common.internal.d_2<IInterface> {

    public FallbackClient(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings, auth.proxy.AuthApis.ClientOptions options,
            com.google.android.gms.common.api.d_2.b_2 callbacks, com.google.android.gms.common.api.d_2.c_2 failedListener) {
        super(context, looper, 68, settings, callbacks, failedListener);
    }

    @Override
    public String native_() {
        // The start action sent to reach the credentials service.
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public String new_() {
        // The interface descriptor of the service binder; try_ reuses it for the proxy.
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    public IInterface try_(IBinder binder) {
        // new_() is called again so the proxy carries the same descriptor string that the service
        // is asked for.
        return new BinderProxy(binder, new_());
    }
}

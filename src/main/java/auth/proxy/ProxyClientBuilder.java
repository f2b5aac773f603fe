/*
 * Creates ProxyClient instances for the proxy sign-in API, and ProxyApiConstants installs one of
 * these as CLIENT_BUILDER; for_ hands every argument unchanged to the ProxyClient constructor and
 * keeps no state.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.b_2;
import proxyclient.ProxyClient;

/** Builds connections for the proxy sign-in service. */
public final class ProxyClientBuilder
    extends a_2.a_3<ProxyClient, ProxyOptions> {
  @Override
  public final ProxyClient for_(
      Context context,
      Looper looper,
      b_2 settings,
      ProxyOptions options,
      d_2.b_2 callbacks,
      d_2.c_2 failedListener) {
    return new ProxyClient(
        context, looper, settings, options, callbacks, failedListener);
  }
}

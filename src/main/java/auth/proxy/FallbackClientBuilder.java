/*
 * Creates FallbackClient instances: for_ passes its context, looper, settings, options and the two
 * listener arguments straight to the FallbackClient constructor, adding nothing and keeping no
 * state.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.b_2;
import fallback.FallbackClient;

/** Builds connections for auth proxy fallback services. */
public final class FallbackClientBuilder
    extends a_2.a_3<FallbackClient, AuthApis.ClientOptions> {
  @Override
  public final FallbackClient for_(
      Context context,
      Looper looper,
      b_2 settings,
      AuthApis.ClientOptions options,
      d_2.b_2 callbacks,
      d_2.c_2 failedListener) {
    return new FallbackClient(
        context, looper, settings, options, callbacks, failedListener);
  }
}

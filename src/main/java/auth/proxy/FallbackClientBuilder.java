package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import fallback.FallbackClient;

/** Builds connections for auth proxy fallback services. */
public final class FallbackClientBuilder
    extends Api.AbstractClientBuilder<FallbackClient, AuthApis.ClientOptions> {
  /**
   * Invoked by the GoogleApiClient framework for each connection; every argument, including the
   * AuthApis.ClientOptions, goes to the new FallbackClient unchanged.
   */
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      AuthApis.ClientOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {
    return new FallbackClient(
        context, looper, settings, options, callbacks, failedListener);
  }
}

package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import proxyclient.ProxyClient;

/** Builds connections for the proxy sign-in service. */
public final class ProxyClientBuilder
    extends Api.AbstractClientBuilder<ProxyClient, ProxyOptions> {
  /**
   * Invoked by the GoogleApiClient framework for each connection; every argument goes to the new
   * ProxyClient unchanged, with no checks here.
   */
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      ProxyOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {
    return new ProxyClient(
        context, looper, settings, options, callbacks, failedListener);
  }
}

package auth.proxy;

import com.google.android.gms.common.api.Api;
import authapi.ProxyApi;
import proxyclient.ProxyApiImpl;
import proxyclient.ProxyClient;

/**
 * Shared constants for the proxy sign-in API.
 */
public final class ProxyApiConstants {
  public static final Api.ClientKey<ProxyClient> CLIENT_KEY;
  public static final Api.AbstractClientBuilder<ProxyClient, ProxyOptions> CLIENT_BUILDER;
  public static final Api<ProxyOptions> API;
  public static final ProxyApi PROXY_API_IMPL;

  static {
    // The key and builder created here are the same instances wrapped by API, so code using
    // CLIENT_KEY or CLIENT_BUILDER matches the clients that API creates.
    Api.ClientKey<ProxyClient> clientKey = new Api.ClientKey<ProxyClient>();
    CLIENT_KEY = clientKey;
    Api.AbstractClientBuilder<ProxyClient, ProxyOptions> builder = new ProxyClientBuilder();
    CLIENT_BUILDER = builder;
    Api<ProxyOptions> api =
        new Api<ProxyOptions>("Auth.PROXY_API", builder, clientKey);
    API = api;
    PROXY_API_IMPL = new ProxyApiImpl();
  }
}

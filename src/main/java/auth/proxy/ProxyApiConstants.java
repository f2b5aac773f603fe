/*
 * Builds the proxy sign-in API's shared objects once, at class load: a client key, a
 * ProxyClientBuilder, an API object named "Auth.PROXY_API" built from that builder and key, and a
 * ProxyApiImpl.
 */
package auth.proxy;

import com.google.android.gms.common.api.a_2;
import authapi.ProxyApi;
import proxyclient.ProxyApiImpl;
import proxyclient.ProxyClient;

/**
 * Shared constants for the proxy sign-in API.
 */
public final class ProxyApiConstants {
  public static final a_2.g_2<ProxyClient> CLIENT_KEY;
  public static final a_2.a_3<ProxyClient, ProxyOptions> CLIENT_BUILDER;
  public static final a_2<ProxyOptions> API;
  public static final ProxyApi PROXY_API_IMPL;

  static {
    a_2.g_2<ProxyClient> clientKey = new a_2.g_2<ProxyClient>();
    CLIENT_KEY = clientKey;
    a_2.a_3<ProxyClient, ProxyOptions> builder = new ProxyClientBuilder();
    CLIENT_BUILDER = builder;
    // The same key and builder instances stored in the fields are passed here, so the fields and
    // API refer to identical objects.
    a_2<ProxyOptions> api =
        new a_2<ProxyOptions>("Auth.PROXY_API", builder, clientKey);
    API = api;
    PROXY_API_IMPL = new ProxyApiImpl();
  }
}

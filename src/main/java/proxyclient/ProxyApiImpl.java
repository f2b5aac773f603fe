package proxyclient;

import authapi.ProxyApi;

/**
 * The auth proxy API over a ProxyClient.
 */
public final class ProxyApiImpl implements ProxyApi {
}

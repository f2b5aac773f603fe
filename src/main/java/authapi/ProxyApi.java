package authapi;

/**
 * The auth proxy API; the app makes no proxy requests through it.
 */
public interface ProxyApi {
}

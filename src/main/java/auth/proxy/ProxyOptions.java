package auth.proxy;

/**
 * Options of the auth proxy API; it takes none.
 */
public final class ProxyOptions implements com.google.android.gms.common.api.a_2.d_2 {
}

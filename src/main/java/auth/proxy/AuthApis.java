package auth.proxy;

/**
 * Options of the auth APIs.
 */
public final class AuthApis {

    /** Options of the credentials client; it takes none. */
    public static final class ClientOptions implements com.google.android.gms.common.api.a_2.d_2 {
    }
}

package app.net.cookie;

import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Creates a {@link CookieEngine} for a request context.
 */
public interface CookieJarFactory {
    /**
     * Context-based counterpart of the deprecated parameter-set factory.
     */
    CookieEngine create(HttpContext param);
}

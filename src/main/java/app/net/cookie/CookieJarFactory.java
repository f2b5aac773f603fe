package app.net.cookie;

import context.RequestContext;

/**
 * Creates a {@link CookieEngine} for a request context.
 */
public interface CookieJarFactory {
    /**
     * Context-based counterpart of the deprecated parameter-set factory.
     */
    CookieEngine create(RequestContext param);
}

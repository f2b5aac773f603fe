package app.net.cookie;

import cz.msebera.android.httpclient.params.HttpParams;

/**
 * Creates a {@link CookieEngine} from a parameter set.
 */
@Deprecated
public interface LegacyCookieJarFactory {
    /**
     * Builds the engine from a parameter set; CookieJarFactory takes a request context instead.
     */
    CookieEngine create(HttpParams param);
}

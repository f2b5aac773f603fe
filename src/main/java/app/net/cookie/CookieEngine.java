/*
 * Cookie policy that turns response headers into cookies for an endpoint and cookies back into
 * headers, and checks cookies for validity and acceptance.
 */
package app.net.cookie;

import java.util.List;

import cz.msebera.android.httpclient.Header;

public interface CookieEngine {
    int getVersion();

    Header getHeaders();

    List<Cookie> parseCookies(Header headers, Endpoint endpoint) throws CookieException;

    List<Header> toHeaders(List<Cookie> cookies);

    void validate(Cookie cookie, Endpoint endpoint) throws InvalidCookieException;

    boolean accepts(Cookie cookie, Endpoint endpoint);
}

package app.net.cookie;

import java.util.List;

import protocol.HttpHeader;

/**
 * A cookie spec: parses headers into cookies, formats cookies into headers, and validates or
 * filters them per endpoint.
 */
public interface CookieEngine {
    int getVersion();

    HttpHeader getHeaders();

    List<Cookie> parseCookies(HttpHeader headers, Endpoint endpoint) throws CookieException;

    List<HttpHeader> toHeaders(List<Cookie> cookies);

    void validate(Cookie cookie, Endpoint endpoint) throws InvalidCookieException;

    boolean accepts(Cookie cookie, Endpoint endpoint);
}

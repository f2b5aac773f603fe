/*
 * Matches, updates from a string value, and stores cookies against an endpoint.
 */
package app.net.cookie;

public interface CookieValidator {

    boolean matches(Cookie cookie, Endpoint endpoint);

    void update(MutableCookie cookie, String value) throws CookieException;

    void store(Cookie cookie, Endpoint endpoint) throws InvalidCookieException;
}

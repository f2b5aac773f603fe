/*
 * Cookie that can also test a host against itself and normalize domains.
 */
package app.net.cookie;

public interface CookieFilter extends Cookie {
    boolean matchesDomain(String host);
    String normalizeDomain(String host);

}

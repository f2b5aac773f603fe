/*
 * Adapts the HttpClient library's lax RFC 6265 cookie spec to the CookieEngine contract by
 * converting in both directions. fromLibrary turns parsed library cookies into BasicCookie,
 * toLibrary turns any Cookie into a library cookie, and origin turns an Endpoint into the
 * CookieOrigin that the spec's checks need. Library exceptions are rethrown as this package's
 * exception types.
 */
package app.net.cookie;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.cookie.ClientCookie;
import cz.msebera.android.httpclient.cookie.CookieOrigin;
import cz.msebera.android.httpclient.cookie.CookieSpec;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;
import cz.msebera.android.httpclient.impl.cookie.RFC6265LaxSpec;

/**
 * The RFC 6265 cookie spec of the HttpClient library behind the CookieEngine contract: cookies
 * come out as BasicCookie, and an Endpoint stands for the library's CookieOrigin.
 */
public class StandardCookieEngine implements CookieEngine {

    /**
     * One spec instance serves every call on this engine.
     */
    public final CookieSpec spec = new RFC6265LaxSpec();

    @Override
    public int getVersion() {
        return spec.getVersion();
    }

    @Override
    public Header getHeaders() {
        return spec.getVersionHeader();
    }

    @Override
    public List<Cookie> parseCookies(Header headers, Endpoint endpoint) throws CookieException {
        List<Cookie> cookies = new ArrayList<>();
        try {
            for (cz.msebera.android.httpclient.cookie.Cookie parsed : spec.parse(headers, origin(endpoint))) {
                // The cast assumes the spec yields BasicClientCookie objects; any other type
                // throws ClassCastException.
                cookies.add(fromLibrary((BasicClientCookie) parsed));
            }
        } catch (MalformedCookieException e) {
            // Only the message is carried over to the new exception.
            throw new CookieException(e.getMessage());
        }
        return cookies;
    }

    @Override
    public List<Header> toHeaders(List<Cookie> cookies) {
        List<cz.msebera.android.httpclient.cookie.Cookie> converted = new ArrayList<>();
        for (Cookie cookie : cookies) {
            converted.add(toLibrary(cookie));
        }
        return spec.formatCookies(converted);
    }

    @Override
    public void validate(Cookie cookie, Endpoint endpoint) throws InvalidCookieException {
        try {
            spec.validate(toLibrary(cookie), origin(endpoint));
        } catch (MalformedCookieException e) {
            throw new InvalidCookieException(e.getMessage());
        }
    }

    @Override
    public boolean accepts(Cookie cookie, Endpoint endpoint) {
        // The cookie goes through toLibrary first, so only the attributes that toLibrary carries
        // count in the match.
        return spec.match(toLibrary(cookie), origin(endpoint));
    }

    public static CookieOrigin origin(Endpoint endpoint) {
        // Host, port, path and the secure flag are copied from the endpoint's fields as they are.
        return new CookieOrigin(endpoint.host, endpoint.port, endpoint.path, endpoint.secure);
    }

    public static BasicCookie fromLibrary(BasicClientCookie parsed) {
        BasicCookie cookie = new BasicCookie(parsed.getName(), parsed.getValue());
        cookie.setDomain(parsed.getDomain());
        // Without a Domain attribute the cookie goes back only to the host that set it.
        cookie.setHostOnly(!parsed.containsAttribute(ClientCookie.DOMAIN_ATTR));
        cookie.setPath(parsed.getPath());
        cookie.setSecure(parsed.isSecure());
        cookie.setPorts(parsed.getPorts());
        cookie.setExpiresAt(parsed.getExpiryDate());
        // Max-Age is taken from the raw attribute text. A value such as " 3600 " becomes 3600
        // after trimming, while a non-numeric one such as "abc" leaves the default -1.
        String maxAge = parsed.getAttribute(ClientCookie.MAX_AGE_ATTR);
        if (maxAge != null && maxAge.trim().matches("-?\\d+")) {
            cookie.setMaxAge(Integer.parseInt(maxAge.trim()));
        }
        return cookie;
    }

    public static BasicClientCookie toLibrary(Cookie cookie) {
        BasicClientCookie converted = new BasicClientCookie(cookie.getName(), cookie.getValue());
        converted.setDomain(cookie.getDomain());
        // The Domain attribute is set only for a cookie that is not host-only. This is the reverse
        // of fromLibrary, so a round trip keeps hostOnly.
        if (!cookie.isHostOnly()) {
            converted.setAttribute(ClientCookie.DOMAIN_ATTR, cookie.getDomain());
        }
        converted.setPath(cookie.getPath());
        converted.setExpiryDate(cookie.getExpiresAt());
        // Only a BasicCookie can carry the secure flag here; a cookie of any other Cookie type is
        // converted as not secure.
        converted.setSecure(cookie instanceof BasicCookie && ((BasicCookie) cookie).isSecure());
        return converted;
    }
}

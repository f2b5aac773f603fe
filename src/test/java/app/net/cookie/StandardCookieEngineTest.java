/*
 * Tests the standard cookie engine's parse, validate, accept and header steps against one secure
 * endpoint, plus the order set by the path comparator. A Set-Cookie header is parsed relative to
 * the endpoint it came from. accepts then decides, for each request endpoint, whether the cookie
 * applies, and toHeaders joins several cookies into one Cookie header.
 */
package app.net.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class StandardCookieEngineTest {

    private final CookieEngine engine = new StandardCookieEngine();
    /**
     * The mixed-case host shows that parsing lowercases the domain. The last argument is the
     * secure flag that the Secure attribute is checked against, as the port 80 case with false
     * shows.
     */
    private final Endpoint site = new Endpoint("Example.com", 443, "/app/page", true);

    private Cookie parseOne(String setCookie) throws CookieException {
        // Requires exactly one parsed cookie so that each test works with a single value.
        List<Cookie> cookies = engine.parseCookies(new BasicHeader("Set-Cookie", setCookie), site);
        assertEquals(1, cookies.size());
        return cookies.get(0);
    }

    @Test
    public void setCookieMatchesOnlyItsHostPathAndSecureEndpoint() throws Exception {
        Cookie cookie = parseOne("sid=abc; Path=/app; Secure; Max-Age=60");
        assertEquals("sid", cookie.getName());
        assertEquals("example.com", cookie.getDomain());
        assertTrue(cookie.isHostOnly());
        assertEquals(60, cookie.getMaxAge());
        engine.validate(cookie, site);

        assertTrue(engine.accepts(cookie, site));
        // Refused on port 80 because the endpoint is not secure. The next lines refuse another
        // host, a subdomain of a host-only cookie, and a path outside /app.
        assertFalse(engine.accepts(cookie, new Endpoint("example.com", 80, "/app/page", false)));
        assertFalse(engine.accepts(cookie, new Endpoint("other.com", 443, "/app/page", true)));
        assertFalse(engine.accepts(cookie, new Endpoint("www.example.com", 443, "/app", true)));
        assertFalse(engine.accepts(cookie, new Endpoint("example.com", 443, "/other", true)));

        List<Header> headers = engine.toHeaders(Arrays.asList(cookie, parseOne("lang=en")));
        assertEquals(1, headers.size());
        assertEquals("Cookie", headers.get(0).getName());
        // Both cookies share one header, joined with "; " in list order.
        assertEquals("sid=abc; lang=en", headers.get(0).getValue());
    }

    @Test
    public void domainCookieMatchesSubdomains() throws Exception {
        Cookie cookie = parseOne("id=1; Domain=example.com");
        // With a Domain attribute the cookie is not host-only, so a subdomain on a plain endpoint
        // is accepted.
        assertFalse(cookie.isHostOnly());
        assertTrue(engine.accepts(cookie, new Endpoint("www.example.com", 80, "/app/x", false)));
    }

    @Test
    public void malformedOrForeignCookiesAreRefused() throws Exception {
        try {
            // A pair without "=" is a parse error.
            engine.parseCookies(new BasicHeader("Set-Cookie", "sid; Path=/"), site);
            fail();
        } catch (CookieException expected) {
        }
        try {
            // Parsing accepts a foreign Domain; it is validate that refuses it.
            engine.validate(parseOne("id=1; Domain=other.com"), site);
            fail();
        } catch (InvalidCookieException expected) {
        }
    }

    @Test
    public void pathComparatorPutsMoreSpecificPathFirst() {
        BasicCookie root = new BasicCookie("a", "1");
        BasicCookie deep = new BasicCookie("a", "2");
        BasicCookie other = new BasicCookie("a", "3");
        root.setPath("/a");
        deep.setPath("/a/b");
        other.setPath("/c");
        List<Cookie> cookies = new ArrayList<>(Arrays.asList(root, deep));
        Collections.sort(cookies, new CookiePathComparator());
        // The longer path /a/b sorts before /a. /a/b against /c gives 0 even though the lengths
        // differ, so length alone does not decide the order.
        assertEquals(Arrays.asList(deep, root), cookies);
        assertEquals(0, new CookiePathComparator().compare(deep, other));
    }
}

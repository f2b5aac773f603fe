/*
 * Immutable request target that cookies are checked against, holding the host, port, path and
 * whether the connection is secure.
 */
package app.net.cookie;

import java.util.Locale;

import cz.msebera.android.httpclient.util.Args;

public final class Endpoint {
    public final String host;

    public final int port;

    public final String path;

    public final boolean secure;

    public Endpoint(String host, int port, String path, boolean secure) {
        Args.notBlank(host, "Host");
        Args.notNegative(port, "Port");
        Args.notNull(path, "Path");
        // The host is lowercased with a fixed English locale, so the result does not vary with the
        // default locale. Port 0 passes the non-negative check.
        this.host = host.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // A blank or whitespace-only path becomes "/", and a non-blank path is stored untrimmed.
        if (path.trim().length() != 0) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public String toString() {
        // For example, secure host "a.com" on port 443 with path "/x" prints as
        // "[(secure)a.com:443/x]".
        final StringBuilder buffer = new StringBuilder();
        buffer.append('[');
        if (secure) {
            buffer.append("(secure)");
        }
        buffer.append(host);
        buffer.append(':');
        buffer.append(Integer.toString(port));
        buffer.append(path);
        buffer.append(']');
        return buffer.toString();
    }
}

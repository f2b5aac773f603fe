/*
 * Read-only view of a cookie: its name and value, its domain, path and port scope, and its expiry.
 */
package app.net.cookie;

import java.util.Date;

public interface Cookie {

    boolean isExpiredAt(Date date);

    String getName();
    String getValue();

    String getDomain();
    boolean isHostOnly();

    String getPath();

    int [] getPorts();

    Date getExpiresAt();

    int getMaxAge();
}

/*
 * Cookie whose name, value, host-only flag, path, expiry date and max age can be set.
 */
package app.net.cookie;

import java.util.Date;

public interface MutableCookie extends Cookie {

    void setName(String name);

    void setValue(String value);

    void setHostOnly(boolean domainOnly);

    void setPath(String path);

    void setExpiresAt(Date date);

    void setMaxAge(int maxAge);
}

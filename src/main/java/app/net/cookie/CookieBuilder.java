/*
 * Mutable cookie that can also set its domain, secure flag and ports.
 */
package app.net.cookie;

public interface CookieBuilder extends MutableCookie {

    void setDomain(String domain);

    void setSecure(boolean secure);

    void setPorts(int [] ports);


}

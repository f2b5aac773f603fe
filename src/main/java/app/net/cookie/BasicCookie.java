/*
 * Holds one cookie's attributes in public, mutable fields that the getters and setters read and
 * write directly, with no checks. StandardCookieEngine fills it from a parsed library cookie and
 * reads it back when converting the other way.
 */
package app.net.cookie;

import java.util.Date;

/**
 * A plain cookie, as StandardCookieEngine parses it from a Set-Cookie header.
 */
public class BasicCookie implements CookieBuilder {

    public String name;
    public String value;
    public String domain;
    /**
     * Set when the parsed cookie had no Domain attribute. toLibrary writes that attribute back
     * only when this is false.
     */
    public boolean hostOnly;
    public String path;
    public boolean secure;
    /**
     * The array is stored and returned as given, so changes the caller makes to it show through.
     */
    public int[] ports;
    public Date expiresAt;
    /**
     * -1 means no Max-Age was taken. StandardCookieEngine sets this only from a whole-number
     * attribute.
     */
    public int maxAge = -1;

    public BasicCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean isExpiredAt(Date date) {
        // A cookie with no expiry date never expires here. One expiring exactly at the given date
        // counts as expired: with expiresAt and date both at 1000 ms, the result is true.
        return expiresAt != null && expiresAt.getTime() <= date.getTime();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public boolean isHostOnly() {
        return hostOnly;
    }

    @Override
    public String getPath() {
        return path;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public int[] getPorts() {
        return ports;
    }

    @Override
    public Date getExpiresAt() {
        return expiresAt;
    }

    @Override
    public int getMaxAge() {
        return maxAge;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setHostOnly(boolean domainOnly) {
        this.hostOnly = domainOnly;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setExpiresAt(Date date) {
        this.expiresAt = date;
    }

    @Override
    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    @Override
    public void setPorts(int[] ports) {
        this.ports = ports;
    }
}

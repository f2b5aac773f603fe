/*
 * Orders cookies so that a more specific path comes first, after normalizing each path to end with
 * a slash.
 */
package app.net.cookie;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Cookie path comparator; a path that extends another sorts before it.
 */
public class CookiePathComparator implements Serializable, Comparator<Cookie> {

    private static final long serialVersionUID = 7523645369616405818L;

    @Override
    public int compare(final Cookie c1, final Cookie c2) {
        final String path1=normalizePath(c1);
        final String path2=normalizePath(c2);
        if (path1.equals(path2)) {
            return 0;
        } else if (path1.startsWith(path2)) {
            return -1;
        } else if (path2.startsWith(path1)) {
            return 1;
        } else {
            return 0;
        }
    }

    public final String normalizePath(final Cookie cookie) {
        String path = cookie.getPath();
        if (path == null) {
            path = "/";
        }
        if (!path.endsWith("/")) {
            path = path + '/';
        }
        return path;
    }

}

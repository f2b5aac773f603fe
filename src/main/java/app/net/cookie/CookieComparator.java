/*
 * Orders cookies by name, then by normalized domain, then by path, so two cookies compare as 0
 * only when all three match after normalizing.
 */
package app.net.cookie;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Cookie comparator for {@link Cookie}s.
 * Compares by name, then domain, then path.
 */
public class CookieComparator implements Serializable, Comparator<Cookie> {

    private static final long serialVersionUID = 4466565437490631532L;

    @Override
    public int compare(final Cookie c1, final Cookie c2) {
        int res=c1.getName().compareTo(c2.getName());
        if (res == 0) {
            String d1 = c1.getDomain();
            if (d1 == null) {
                d1 = "";
            } else if (d1.indexOf('.') == -1) {
                d1 += ".local";
            }
            String d2 = c2.getDomain();
            if (d2 == null) {
                d2 = "";
            } else if (d2.indexOf('.') == -1) {
                d2 += ".local";
            }
            res=d1.compareToIgnoreCase(d2);
        }
        if (res == 0) {
            final String path1 = c1.getPath();
            // A missing path counts as "/", so null and "/" tie, while other paths compare
            // case-sensitively.
            String p1 =(path1 == null ? "/" : path1);
            final String path2 = c2.getPath();
            String p2 =(path2 == null ? "/" : path2);
            res=p1.compareTo(p2);
        }
        return res;
    }
}

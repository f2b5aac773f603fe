/*
 * Cache key contract requiring equality, hashing and digest updates for disk cache keys; CHARSET
 * is UTF-8.
 */
package app.imageload;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);

}

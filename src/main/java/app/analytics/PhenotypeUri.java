/*
 * Builds content URIs under the phenotype authority from flag package names and caches one per
 * name.
 */
package app.analytics;

import android.net.Uri;

public final class PhenotypeUri {

    public static final androidx.collection.ArrayMap<String, Uri> uriCache = new androidx.collection.ArrayMap<>();

    /**
     * synchronized because the shared ArrayMap is not thread-safe; each name is encoded and parsed
     * once, and later calls return the cached Uri.
     */
    public static synchronized Uri getUri(String name) {
        androidx.collection.SimpleArrayMap cache = uriCache;
        Uri uri = (Uri) cache.get(name);
        if (uri == null) {

            // Uri.encode escapes reserved characters such as '/', so the name forms a single path
            // segment.
            String encodedUrl = Uri.encode(name);
            String encodedName = String.valueOf(encodedUrl);
            uri = Uri.parse(encodedName.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encodedName) : new String("content://com.google.android.gms.phenotype/"));

            cache.put(name, uri);
        }

        return uri;
    }
}

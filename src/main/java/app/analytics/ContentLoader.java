/*
 * Keeps one loader per URI in a static map, and each loader is registered as a content observer on
 * its URI. openProvider returns the cached loader, or builds a new one. reset unregisters every
 * loader and empties the map. Values are queried on first use and cached in a volatile field until
 * onContentChanged clears it.
 */
package app.analytics;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The flag values a content provider holds under one URI (rows of key and value), read once and kept until the
 * provider reports a change. Both flag clients (app.analytics and app.proto PhenotypeFlag) read through it.
 */
public final class ContentLoader implements Resolver {
    public static final Map<Uri, ContentLoader> loaders = new HashMap<>();

    public final ContentResolver resolver;
    public final Uri uri;
    public final SettingsObserver observer;
    public volatile Map<String, String> values;

    public ContentLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        this.observer = new SettingsObserver(this, null);
        resolver.registerContentObserver(uri, false, observer);
    }

    public static synchronized ContentLoader openProvider(ContentResolver resolver, Uri uri) {
        ContentLoader loader = loaders.get(uri);
        // A loader built for a different ContentResolver is replaced. Its observer is unregistered
        // first, so the old resolver stops notifying it.
        if (loader == null || loader.resolver != resolver) {
            if (loader != null) {
                loader.resolver.unregisterContentObserver(loader.observer);
            }
            loader = new ContentLoader(resolver, uri);
            loaders.put(uri, loader);
        }
        return loader;
    }

    public static synchronized void reset() {
        for (ContentLoader loader : loaders.values()) {
            loader.resolver.unregisterContentObserver(loader.observer);
        }
        loaders.clear();
    }

    public final Map<String, String> getValues() {
        // The volatile field is read only once. Two threads that both find it null each query the
        // provider and build their own map, and the last write wins.
        Map<String, String> result = values;
        if (result == null) {
            result = new HashMap<>();
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                // A null cursor leaves the map empty. Column 0 holds the key and column 1 the
                // value, and when a key repeats, its last row is kept.
                while (cursor != null && cursor.moveToNext()) {
                    result.put(cursor.getString(0), cursor.getString(1));
                }
            }
            values = result;
        }
        return result;
    }

    @Override
    public final Object resolve(String key) {
        return getValues().get(key);
    }

    public final void onContentChanged() {
        // The next getValues call queries the provider again.
        values = null;
        PhenotypeFlag.incrementGeneration();
    }
}

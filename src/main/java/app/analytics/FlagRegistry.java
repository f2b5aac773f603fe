/*
 * Holds one process-wide instance, created by the first forContext call from that context's
 * ContentResolver. It observes the Gservices URI, including descendant URIs. reset unregisters the
 * observer and drops the instance, so the next forContext call builds a new one.
 */
package app.analytics;

import android.content.ContentResolver;
import android.content.Context;

import app.proto.GservicesQuery;

/** Gservices values for the flags; a change there makes every flag read its value again. */
public final class FlagRegistry implements Resolver {
    public static FlagRegistry instance;

    public final ContentResolver resolver;
    public final SettingsChangeObserver observer;

    public FlagRegistry(ContentResolver resolver) {
        this.resolver = resolver;
        this.observer = new SettingsChangeObserver(this, null);
        resolver.registerContentObserver(GservicesQuery.CONTENT_URI, true, observer);
    }

    public static synchronized FlagRegistry forContext(Context context) {
        if (instance == null) {
            instance = new FlagRegistry(context.getContentResolver());
        }
        return instance;
    }

    public static synchronized void reset() {
        if (instance != null) {
            instance.resolver.unregisterContentObserver(instance.observer);
            instance = null;
        }
    }

    @Override
    public final Object resolve(String key) {
        // Looks the key up in Gservices with null as the default, so a missing key resolves to
        // null.
        return GservicesQuery.getString(resolver, key, null);
    }
}

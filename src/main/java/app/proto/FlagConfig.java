/*
 * Holds where a flag's value is read and how its key is framed: a preferences file name or a
 * provider URI, a prefix and suffix, and two Gservices switches. It never changes after
 * construction. The static getters only return the named field of the config they are passed, so a
 * null config throws NullPointerException.
 */
package app.proto;

import android.net.Uri;

/** Where a flag is read: a shared-preferences file or a content-provider URI, the key prefixes, and the Gservices order. */
public final class FlagConfig {
    public final String sharedPrefsFile;
    public final Uri contentProviderUri;
    public final String prefix;
    public final String suffix;
    public final boolean gservicesFirst;
    public final boolean gservicesDisabled;

    /**
     * Nothing is checked here: any field may be null, and both sources may be given at once.
     */
    public FlagConfig(String sharedPrefsFile, Uri contentProviderUri, String prefix, String suffix,
                      boolean gservicesFirst, boolean gservicesDisabled) {
        this.sharedPrefsFile = sharedPrefsFile;
        this.contentProviderUri = contentProviderUri;
        this.prefix = prefix;
        this.suffix = suffix;
        this.gservicesFirst = gservicesFirst;
        this.gservicesDisabled = gservicesDisabled;
    }

    /**
     * These accessors take the config as an argument rather than reading this, and add nothing
     * beyond the field read.
     */
    public static String getSharedPrefsFile(FlagConfig config) {
        return config.sharedPrefsFile;
    }

    public static Uri getContentProviderUri(FlagConfig config) {
        return config.contentProviderUri;
    }

    public static String getPrefix(FlagConfig config) {
        return config.prefix;
    }

    public static String getSuffix(FlagConfig config) {
        return config.suffix;
    }

    public static boolean isGservicesFirst(FlagConfig config) {
        return config.gservicesFirst;
    }

    public static boolean isGservicesDisabled(FlagConfig config) {
        return config.gservicesDisabled;
    }
}

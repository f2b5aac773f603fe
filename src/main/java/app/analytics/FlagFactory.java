package app.analytics;

import android.net.Uri;

/** Makes the flags of one flag source: the content-provider URI, the name prefix and the Gservices key prefix. */
public final class FlagFactory {
    public final Uri source;
    public final String prefix;
    public final String key;

    public FlagFactory(Uri source) {
        this.source = source;
        this.prefix = "";
        this.key = "";
    }

    public final PhenotypeFlag<Boolean> newBooleanFlag(String name, boolean defaultValue) {
        return PhenotypeFlag.newBooleanFlagValue(this, name, defaultValue, true);
    }

    public final PhenotypeFlag<Long> newLongFlag(String name, long defaultValue) {
        return PhenotypeFlag.newLongFlag(this, name, defaultValue, true);
    }
}

/*
 * Looks up the flag's shared-preferences key in the loader's values and returns that entry cast to
 * String.
 */
package app.proto;

import app.analytics.ContentLoader;

/**
 * Reads a flag's value from the flag's cache.
 */
public final class CachedStringReader implements Provider {

    public final PhenotypeFlag flag;
    public final ContentLoader cache;

    public CachedStringReader(PhenotypeFlag flag,
                       ContentLoader cache) {
        this.flag = flag;
        this.cache = cache;
    }

    @Override
    public final Object getValue() {
        PhenotypeFlag phenotypeFlag = flag;
        String k = phenotypeFlag.sharedPrefsKey;
        // A value that is present but not a String fails this cast with ClassCastException.
        return (String) cache.getValues().get(k);
    }
}

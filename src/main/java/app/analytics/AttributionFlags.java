/*
 * Exposes two remotely configurable attribution-cache settings, an on/off switch and a
 * time-to-live, both registered under the same flag namespace when the class loads.
 */
package app.analytics;

public final class AttributionFlags implements AttributionFlagSource {
    public static final PhenotypeFlag<Boolean> attributionCacheEnabled;
    public static final PhenotypeFlag<Long> attributionCacheTtl;

    @Override
    public final boolean isAttributionCacheEnabled() {
        return attributionCacheEnabled.get().booleanValue();
    }

    @Override
    public final long getCacheTtl() {
        return attributionCacheTtl.get().longValue();
    }

    static {
        FlagFactory factory = new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement"));
        attributionCacheEnabled = factory.newBooleanFlag("measurement.sdk.attribution.cache", true);
        // The default time-to-live is 7*24*60*60*1000 = 604,800,000 ms, which is seven days.
        attributionCacheTtl = factory.newLongFlag("measurement.sdk.attribution.cache.ttl", 7 * 24 * 60 * 60 * 1000L);
    }
}

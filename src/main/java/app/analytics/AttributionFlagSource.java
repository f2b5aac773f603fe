package app.analytics;

/**
 * Reports whether the attribution cache is on and gives the cache's time to live.
 */
public interface AttributionFlagSource {
    boolean isAttributionCacheEnabled();

    long getCacheTtl();
}

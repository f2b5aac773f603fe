/*
 * Interface reporting four independent on/off feature switches.
 */
package app.analytics;

public interface FeatureFlagSource {
    boolean isAttributionEnabled();
    boolean isReferrerEnabled();
    boolean isCacheEnabled();
    boolean isTtlEnabled();
}

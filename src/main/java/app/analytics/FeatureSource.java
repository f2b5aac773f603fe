/*
 * Declares a single boolean query on whether a feature is on.
 */
package app.analytics;

public interface FeatureSource {
  boolean isEnabled();
}

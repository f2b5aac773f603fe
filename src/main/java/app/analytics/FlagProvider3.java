/*
 * Two boolean queries that a flag provider answers.
 */
package app.analytics;

public interface FlagProvider3 {
    boolean isEnabled();
    boolean isDefault();
}

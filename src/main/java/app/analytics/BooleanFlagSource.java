/*
 * Interface for anything that reports a single boolean enabled state.
 */
package app.analytics;

public interface BooleanFlagSource {
    boolean isEnabled();
}

/*
 * Contract for a flag reporting availability and whether removal is on.
 */
package app.analytics;

public interface AvailabilityFlag {
    boolean isAvailable();
    boolean isRemovalEnabled();
}

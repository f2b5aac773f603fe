/*
 * Pluggable way to attach one throwable to another as suppressed.
 */
package app.analytics;

public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable appendTo, Throwable suppressed);
}

/*
 * Declares seven boolean state queries, which an implementation answers separately.
 */
package app.analytics;

public interface FlagSource {
  boolean isEnabled();

  boolean isForced();

  boolean isDisabled();

  boolean isNew();

  boolean isFinal();

  boolean isRetrying();

  boolean isWaiting();
}

/*
 * Reports whether the build is a debug build; BuildFlags treats a debug build as non-production.
 */
package app.analytics;

public interface BuildInfoSource {
  boolean isDebug();
}

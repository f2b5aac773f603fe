/*
 * Looks up an object by a string key.
 */
package app.analytics;

public interface Resolver {
  Object resolve(String key);
}

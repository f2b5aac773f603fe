/*
 * Single-method predicate that decides whether an int is acceptable.
 */
package app.analytics;

public interface ValueChecker {
    boolean isValid(int val);
}

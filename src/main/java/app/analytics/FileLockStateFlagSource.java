/*
 * Declares one source of a boolean value, read through get().
 */
package app.analytics;

public interface FileLockStateFlagSource {
    boolean get();
}

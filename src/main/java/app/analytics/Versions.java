/*
 * Holds a single int constant, set to 1 in the static initializer.
 */
package app.analytics;

public final class Versions {
    public static final int VERSION;
    static {
        VERSION = 1;
    }
}

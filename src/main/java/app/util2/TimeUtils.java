/*
 * Converts milliseconds to whole seconds, keeping -1 as is.
 */
package app.util2;

public final class TimeUtils {
    public static int millisToSeconds(int value) {
        // Integer division truncates, so 1999 gives 1.
        return value == -1 ? -1 : value / 1000;
    }
}

package app.experiments;

public final class ObjectUtils {

    /**
     * Determines whether two references are the same or equal.
     *
     * @param left Object to be compared
     * @param right Object to be compared
     *
     * @return true if both references are the same (including both null) or {@code left} equals {@code right}
     */
    public static boolean objectsEqual(Object left, Object right) {
        // left == right covers both null; a null left with non-null right returns false without
        // calling equals.
        return (left == right
                || (left != null && left.equals(right)));
    }
}

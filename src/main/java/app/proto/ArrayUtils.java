package app.proto;

import java.util.Arrays;

/** Equality and hashes of repeated fields, where a null array is the same as an empty one. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean arrayEquals(Object[] first, Object[] second) {
        return (first == null || first.length == 0) ? second == null || second.length == 0 : Arrays.equals(first, second);
    }

    public static boolean intArrayEquals(int[] first, int[] second) {
        return (first == null || first.length == 0) ? second == null || second.length == 0 : Arrays.equals(first, second);
    }

    public static int arrayHashCode(Object[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }

    public static int intArrayHashCode(int[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }
}

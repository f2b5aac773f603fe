package app.util2;

import java.lang.reflect.Array;
import java.util.Arrays;

import account.service.ObjectHelper;

public final class ArrayUtils {
    /**
     * Concatenates the given arrays into a single array.
     */
    public static <T> T[] concat(T[]... arrays) {
        if (arrays.length == 0) {
            // With no arguments there is no element array to take a type from, so the class of the
            // varargs array's element type is used.
            return (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), 0);
        }

        int totalSize = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalSize += arrays[i].length;
        }

        // The result's runtime type comes from the first array. For example, lengths 2 and 3 give
        // five slots, and the second array is written from index 2.
        T[] result = Arrays.copyOf(arrays[0], totalSize);
        int resultPos = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            T[] array = arrays[i];
            System.arraycopy(array, 0, result, resultPos, array.length);
            resultPos += array.length;
        }

        return result;
    }

    public static <T> boolean contains(T[] array, T value) {
        return indexOf(array, value) >= 0;
    }

    private static <T> int indexOf(T[] array, T target) {
        // A null array counts as empty, so contains returns false.
        int size = array != null ? array.length : 0;

        for (int i = 0; i < size; ++i) {
            if (ObjectHelper.equal(array[i], target)) {
                return i;
            }
        }

        return -1;
    }
}

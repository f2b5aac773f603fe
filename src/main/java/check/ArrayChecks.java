package check;

public final class ArrayChecks {

    private ArrayChecks() {
    }

    /**
     * Throws IllegalArgumentException with the given message when the array is null or empty.
     */
    public static void checkNotEmpty(Object[] array, String message) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(message);
        }
    }
}

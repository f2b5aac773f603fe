package app.analytics;

/** Null checks for the elements of an array that an immutable collection is built from. */
public final class ElementChecks {
    public static Object checkNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}

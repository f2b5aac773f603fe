package app.analytics;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the generated messages. */
public final class Internal {
    private Internal() {
    }

    /** Adds all values to the list; a null value throws and leaves the list unchanged. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        List<T> checked = new ArrayList<>();
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + checked.size() + " is null.");
            }
            checked.add(value);
        }
        list.addAll(checked);
    }
}

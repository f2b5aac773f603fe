/*
 * Builds read-only lists, picking the shared empty list or a singleton list for zero or one
 * element.
 */
package app.util2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {

    @Deprecated
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @Deprecated
    public static <T> List<T> listOf(T... elements) {
        switch (elements.length) {
            case 0:
                return emptyList();
            case 1:
                return singletonList(elements[0]);
            default:
                // Arrays.asList wraps the varargs array without copying, so later writes to a
                // caller-supplied array show through the returned list.
                return Collections.unmodifiableList(Arrays.asList(elements));
        }
    }

    @Deprecated
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}

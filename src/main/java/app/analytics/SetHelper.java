package app.analytics;

import java.util.Set;

/** Shared code of the set implementations. */
public final class SetHelper {
    /** The hash code that {@link Set#hashCode()} specifies: the sum of the elements' hash codes. */
    public static int hashCodeOf(Set<?> set) {
        int hashCode = 0;
        for (Object o : set) {
            hashCode += o != null ? o.hashCode() : 0;
        }
        return hashCode;
    }
}

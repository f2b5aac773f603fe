package app.analytics;

import java.util.Set;

/** An immutable set; equal to any set with the same elements. */
public abstract class AbstractImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            return size() == that.size() && containsAll(that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return SetHelper.hashCodeOf(this);
    }
}

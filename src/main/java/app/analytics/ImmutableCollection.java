package app.analytics;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Iterator;

/** A collection that refuses changes; its iterators refuse {@code remove}. */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

    public abstract UnmodifiableIterator<E> typedIterator();

    @Override
    public Iterator<E> iterator() {
        return typedIterator();
    }

    /** Whether this collection is a view of a larger structure. */
    public abstract boolean isPartialView();

    /** The elements as a list, in iteration order. */
    public ImmutableList<E> toImmutableList() {
        return isEmpty() ? ImmutableList.<E>empty() : createAsList();
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.fromArray(toArray());
    }

    /** Copies the elements into {@code dst} from {@code offset} on and returns the index after the last. */
    public int copyIntoArray(Object[] dst, int offset) {
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    /** The array that holds the elements, or null if there is none. */
    public Object[] internalArray() {
        return null;
    }

    /** Index of the first element in {@link #internalArray()}. */
    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    /** Index after the last element in {@link #internalArray()}. */
    public int getTotalSize() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Moves a cursor both ways over a fixed size. Subclasses supply only getItem, and next and
 * previous move the cursor and read through it.
 */
package app.analytics;

import java.util.NoSuchElementException;

/** A list iterator over positions 0..size-1 that reads each element through {@link #getItem}. */
public abstract class AbstractIndexedList<E> extends ImmutableListIterator<E> {
    public final int size;
    public int position;

    public AbstractIndexedList(int size, int position) {
        Checks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract E getItem(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is read before the cursor moves. For example, at position 2, next returns
        // item 2 and leaves position at 3.
        return getItem(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The cursor moves before the read, so after next has returned item 2, previous returns
        // item 2 again.
        return getItem(--position);
    }

    @Override
    public final int previousIndex() {
        // At position 0 this gives -1, the value a list iterator returns when there is no previous
        // element.
        return position - 1;
    }
}

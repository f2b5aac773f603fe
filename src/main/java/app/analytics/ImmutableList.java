/*
 * Base for read-only random-access lists. Subclasses supply size() and get(i), and searching,
 * equality, hashing, copying, sub-lists and iteration here are all built on those two calls.
 * Factories wrap an array prefix in ArrayImmutableList, returning the shared EMPTY_LIST for length
 * zero. Sub-lists become OffsetListView windows and iterators become PartialListView cursors.
 */
package app.analytics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    public static <E> ImmutableList<E> singleton(E element) {
        Object[] array = {element};
        // The loop runs once, for index 0, and rejects a null element before the one-element array
        // is wrapped.
        for (int i = 0; i <= 0; ++i) {
            ElementChecks.checkNotNull(array[0], 0);
        }
        return fromArrayPrefix(array, 1);
    }

    @Override
    public final UnmodifiableIterator<E> typedIterator() {
        return (ImmutableListIterator<E>) listIterator();
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == Checks.checkNotNull(this)) {
            return true;
        }
        if (object instanceof List) {
            List<?> that = (List<?>) object;
            int size = size();
            if (size != that.size()) {
                return false;
            }
            // Random-access lists are compared by index; other lists are walked with their
            // iterator in step with get(i).
            if (that instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!java.util.Objects.equals(get(i), that.get(i))) {
                        return false;
                    }
                }
                return true;
            } else {
                int size1 = size();
                Iterator<?> iterator = that.iterator();
                int i = 0;
                while (i < size1) {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    Object o1 = get(i);
                    Object o2 = iterator.next();
                    i++;
                    if (!java.util.Objects.equals(o1, o2)) {
                        return false;
                    }
                }
                // The lists are equal only if the other iterator is also exhausted after size()
                // elements.
                return !iterator.hasNext();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses the same formula as List.hashCode, so equal lists of any List type hash alike;
            // a single element e gives 31 + e.hashCode().
            hashCode = 31 * hashCode + get(i).hashCode();
            hashCode = ~~hashCode;
        }
        return hashCode;
    }

    public ImmutableList<E> subListImpl(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        final int length = toIndex - fromIndex;
        // Example with size 5: subList(0,5) returns this, subList(2,2) returns the shared empty
        // list, and subList(1,4) returns a 3-element view starting at index 1.
        if (length == size()) {
            return this;
        } else if (length == 0) {
            return (ImmutableList<E>) ArrayImmutableList.EMPTY_LIST;
        } else {
            return new OffsetListView(this, fromIndex, length);
        }
    }

    @Override
    public int indexOf(@NullableDecl Object object) {
        // A null query never matches, so -1 is returned without scanning; otherwise object.equals
        // is tried on each element, and the first match is returned.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return typedIterator();
    }

    @Override
    public int lastIndexOf(@NullableDecl Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator(int index) {
        Checks.checkPositionIndex(index, size());
        // Empty lists share the static EMPTY iterator; the index has already been checked against
        // size 0.
        if (this.isEmpty()) {
            return EMPTY;
        }
        return new PartialListView<E>(this, index);
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        // Returns the offset just past the copied elements: copying 3 elements at offset 2 fills
        // dst[2..4] and returns 5. dst must have room for offset + size().
        return offset + size;
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        // The mutators are final and always throw, so subclasses cannot make the list writable.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return subListImpl(fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator() {
        return (ImmutableListIterator<E>) listIterator(0);
    }

    public static <E> ImmutableList<E> fromArrayPrefix(Object[] elements, int length) {
        // A zero length yields the shared empty list, so every empty result from these factories
        // is the same instance.
        if (length == 0) {
            return (ImmutableList<E>) ArrayImmutableList.EMPTY_LIST;
        }
        return new ArrayImmutableList<E>(elements, length);
    }

    public static <E> ImmutableList<E> fromArray(Object[] elements) {
        return fromArrayPrefix(elements, elements.length);
    }

    @Override
    public final ImmutableList<E> toImmutableList() {
        return this;
    }

    public static final ImmutableListIterator<Object> EMPTY = new PartialListView<Object>(ArrayImmutableList.EMPTY_LIST, 0);

    public static <E> ImmutableList<E> empty() {
        return (ImmutableList<E>) ArrayImmutableList.EMPTY_LIST;
    }

}

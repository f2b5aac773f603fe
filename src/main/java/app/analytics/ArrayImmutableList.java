/*
 * Exposes an array prefix as an immutable list. Only indexes below length are reachable, and any
 * array slots past length are ignored.
 */
package app.analytics;

/** An immutable list backed by the first {@code length} elements of an array. */
public final class ArrayImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared by all users as the empty list.
     */
    public static final ImmutableList<Object> EMPTY_LIST = new ArrayImmutableList<>(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final E get(int index) {
        // The index is checked against length rather than the array's size, so slots beyond length
        // stay hidden.
        Checks.checkElementIndex(index, length);
        return (E) elements[index];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, which together with start 0 and total length describes
        // its part of the array.
        return elements;
    }

    @Override
    public final int getStartIndex() {
        return 0;
    }

    @Override
    public final int getTotalSize() {
        return length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}

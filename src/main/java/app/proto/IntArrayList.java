package app.proto;

import app.analytics.ProtoList;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link ProtoList} on top of a primitive array.
 *
 */
public final class IntArrayList
        extends AbstractProtobufList
        implements RandomAccess {

    static {
        new IntArrayList().makeImmutable();
    }

    /**
     * The backing store for the list.
     */
    public int[] array;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int count;

    /**
     * Constructs a new mutable {@code IntArrayList} with default capacity.
     */
    public IntArrayList() {
        // The default capacity is 10.
        this(new int[10], 0);
    }

    /**
     * Constructs a new {@code IntArrayList} backed by the given array holding {@code size} elements.
     */
    public IntArrayList(int[] other, int size) {
        // The array is wrapped, not copied. size must not exceed other.length.
        array = other;
        count = size;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // Only the order of the indices is checked here. Out-of-range indices fail in
        // System.arraycopy.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // For count 5, removing [1,3) moves elements 3 and 4 down to 1 and 2, leaving count 3.
        // Slots past count keep stale values.
        System.arraycopy(array, toIndex, array, fromIndex, count - toIndex);
        count -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (count != other.count) {
            return false;
        }

        final int[] arr = other.array;
        // Only the first count slots are compared; spare capacity is ignored.
        for (int i = 0; i < count; i++) {
            if (array[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This matches List.hashCode for the same Integers, because Integer.hashCode is the value
        // itself. Equal lists of either kind therefore hash alike.
        int result = 1;
        for (int i = 0; i < count; i++) {
            result = (31 * result) + array[i];
        }
        return result;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold every element. The copy shares no storage with this list.
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(array, capacity), count);
    }

    public final int getInt(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final Object get(int index) {
        return getInt(index);
    }

    @Override
    public final int size() {
        return count;
    }

    public final void addInt(int element) {
        insertInt(count, element);
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        int value = array[index];
        // Removing the last element needs no shift.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, count - index - 1);
        }
        count--;
        modCount++;
        return value;
    }

    @Override
    public final boolean remove(Object o) {
        ensureIsMutable();
        for (int i = 0; i < count; i++) {
            // Each element is boxed, so only an Integer of equal value matches. A null argument
            // throws NullPointerException. Only the first match is removed.
            if (o.equals(array[i])) {
                System.arraycopy(array, i + 1, array, i, count - i - 1);
                count--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    public final void insertInt(int index, int element) {
        ensureIsMutable();
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (count < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, count - index);
        } else {
            // Resize to 1.5x the size
            int length = ((count * 3) / 2) + 1;
            // Growth is 1.5x + 1, so count 10 grows to 16, and an empty zero-length array grows to
            // 1.
            int[] newArray = new int[length];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(array, index, newArray, index + 1, count - index);
            array = newArray;
        }

        array[index] = element;
        count++;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // The cast runs first, so a null or non-Integer element throws even on an immutable list.
        int value = (Integer) element;
        ensureIsMutable();
        checkIndex(index);
        int previousValue = array[index];
        array[index] = value;
        // The size is unchanged, so modCount is not bumped and iterators stay valid.
        return previousValue;
    }

    @Override
    public final void add(int index, Object element) {
        insertInt(index, (Integer) element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();

        // A null collection throws here rather than depending on the path below.
        ProtoInternal.checkNotNull(collection); // explicit check required to force NPE

        // We specialize when adding another IntArrayList to avoid boxing elements.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        // Adding an empty list changes nothing and reports false.
        if (list.count == 0) {
            return false;
        }

        // Guards the int sum. With count = Integer.MAX_VALUE - 2, adding 3 elements throws.
        int overflow = Integer.MAX_VALUE - count;
        if (overflow < list.count) {
            // The combined size would exceed the maximum size of the collection.
            throw new OutOfMemoryError();
        }

        int newSize = count + list.count;
        if (newSize > array.length) {
            // The array grows to exactly the combined size, with no spare capacity.
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, count, list.count);
        count = newSize;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + count;
    }
}

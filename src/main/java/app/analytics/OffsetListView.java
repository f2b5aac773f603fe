/*
 * Immutable list view over a contiguous slice of another ImmutableList, given by an offset and a
 * length. It shares the backing list's internal array and maps indices by adding the offset.
 */
package app.analytics;

import java.util.List;

public final class OffsetListView extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList backing;

    public OffsetListView(ImmutableList backing, int offset, int length) {
        this.backing = backing;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getTotalSize() {
        // End position in the shared array is backing start + offset + length; for example,
        // backing start 2, offset 3 and length 4 give 9.
        return backing.getStartIndex() + offset + length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the view length, not the backing size, before it is
        // shifted.
        Checks.checkElementIndex(index, length);
        return backing.get(index + offset);
    }

    @Override
    public final Object[] internalArray() {
        return backing.internalArray();
    }

    @Override
    public final ImmutableList subListImpl(int startIndex, int endIndex) {
        Checks.checkPositionIndexes(startIndex, endIndex, length);
        // Both bounds are shifted and the sublist is taken from the backing list, not from this
        // view.
        return (ImmutableList) backing.subList(startIndex + offset, endIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final List subList(int startIndex, int endIndex) {
        return subListImpl(startIndex, endIndex);
    }

    @Override
    public final int getStartIndex() {
        return backing.getStartIndex() + offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}

/*
 * Immutable list view that reads every second slot of a shared array, starting at offset, for a
 * fixed length.
 */
package app.analytics;

public final class SingletonList extends BaseImmutableList<Object> {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SingletonList(Object[] objects, int off, int len) {
        this.elements = objects;
        this.offset = off;
        this.length = len;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // With offset 1, index 2 reads elements[5]. The bounds check uses only length, so the
        // array must hold at least 2*length-1+offset slots.
        Checks.checkElementIndex(index, this.length);
        // elements holds pairs; offset selects which half of each pair is listed
        return this.elements[(index * 2) + this.offset];
    }

    @Override
    public final boolean isPartialView() {
        // This list reads a shared array it does not own, so it always reports itself as a partial
        // view.
        return true;
    }
}

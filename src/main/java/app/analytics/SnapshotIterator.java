/*
 * Iterates an ArraySortedMap by first draining its overflow entries, then walking the array
 * entries from last to first.
 */
package app.analytics;

import java.util.Iterator;
import java.util.Map;

public final class SnapshotIterator implements Iterator {
    public int index;
    public Iterator delegate;
    public final ArraySortedMap map;

    public SnapshotIterator(ArraySortedMap map) {
        this.map = map;
        // Starts one past the last array entry; next decrements before reading, so with 3 entries
        // it returns indices 2, 1 and 0.
        this.index = ArraySortedMap.getEntries(map).size();
    }

    @Override
    public final boolean hasNext() {
        // The upper bound check ends the array phase if the entry list has shrunk below index.
        return this.index > 0 && this.index <= ArraySortedMap.getEntries(this.map).size() ||
                this.getCurrentIterator().hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return (Map.Entry)(this.getCurrentIterator().hasNext() ?
                (Map.Entry) this.getCurrentIterator().next() : ArraySortedMap.getEntries(this.map).get(--this.index));
    }

    public final Iterator getCurrentIterator() {
        // Created on first use and reused afterwards, so overflow entries are read from one
        // iterator.
        if (this.delegate == null) {
            this.delegate = ArraySortedMap.getOverflowEntries(this.map).entrySet().iterator();
        }

        return this.delegate;
    }

    public SnapshotIterator(ArraySortedMap map, IteratorMarker marker) {
        this(map);
    }
}

/*
 * Iterable over an ArraySortedMap where each iterator() call starts a fresh SnapshotIterator on
 * that map.
 */
package app.analytics;

import java.util.Iterator;

public final class ParsedIterable extends BaseIterable {
    public final ArraySortedMap source;

    public ParsedIterable(final ArraySortedMap source) {
        super(source, null);
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SnapshotIterator(this.source);
    }
}

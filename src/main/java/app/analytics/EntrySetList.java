package app.analytics;

import java.util.AbstractMap;
import java.util.Map;

/** The entries of an {@link EntrySet} as a list; its array holds keys and values in turn. */
public final class EntrySetList<K, V> extends BaseImmutableList<Map.Entry<K, V>> {
    public final EntrySet<K, V> entrySet;

    public EntrySetList(EntrySet<K, V> entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public final Map.Entry<K, V> get(int index) {
        Checks.checkElementIndex(index, size());
        Object[] entries = EntrySet.entriesOf(entrySet);
        return new AbstractMap.SimpleImmutableEntry<>((K) entries[2 * index], (V) entries[2 * index + 1]);
    }

    @Override
    public final int size() {
        return EntrySet.sizeOf(entrySet);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}

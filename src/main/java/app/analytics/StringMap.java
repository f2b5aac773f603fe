/*
 * An immutable map over one flat array: slot 2i holds a key and slot 2i+1 its value. get scans the
 * pairs in order. The entry set, key set and values are views over the same array.
 */
package app.analytics;

import java.util.Objects;

/** An immutable map that holds its keys and values in turn in one array, in insertion order. */
public final class StringMap<K, V> extends AbstractImmutableMap<K, V> {
    /**
     * Only the first 2*size slots are read, so the array may be longer than that.
     */
    public final transient Object[] keysAndValues;
    public final transient int size;

    public StringMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public final V get(Object key) {
        // A null key returns null at once, without a scan.
        if (key == null) {
            return null;
        }
        // A linear scan in insertion order, where the first equal key wins: for keys a, b, looking
        // up b checks slot 0 and then slot 2.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(key, keysAndValues[2 * i])) {
                return (V) keysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final AbstractImmutableSet<Entry<K, V>> createEntrySet() {
        return new EntrySet<>(this, keysAndValues, 0, size);
    }

    @Override
    public final AbstractImmutableSet<K> createKeySet() {
        // Offset 0 picks the key slots, while createValues uses offset 1 for the value slots of
        // the same array.
        return new ImmutableKeySet<K>(this, (ImmutableList<K>) (ImmutableList<?>) new SingletonList(keysAndValues, 0, size));
    }

    @Override
    public final ImmutableCollection<V> createValues() {
        return (ImmutableCollection<V>) (ImmutableCollection<?>) new SingletonList(keysAndValues, 1, size);
    }
}

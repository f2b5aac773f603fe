/*
 * Collects key and value pairs into a flat array that doubles in size when full, and build trims
 * it into a StringMap.
 */
package app.analytics;

import java.util.Arrays;

/** Collects entries for a {@link StringMap}. */
public final class StringMapBuilder<K, V> {
    public Object[] keysAndValues = new Object[8];
    public int size;

    public final StringMapBuilder<K, V> put(K key, V value) {
        Checks.checkNotNull(key, "null key");
        Checks.checkNotNull(value, "null value");
        // Grows when the next pair will not fit. With 8 slots, the fifth put needs slots 8 and 9,
        // so the array grows to 16.
        if (2 * size + 2 > keysAndValues.length) {
            keysAndValues = Arrays.copyOf(keysAndValues, keysAndValues.length * 2);
        }
        keysAndValues[2 * size] = key;
        keysAndValues[2 * size + 1] = value;
        size++;
        return this;
    }

    /**
     * Copies exactly 2*size slots, so later puts do not touch the built map. A duplicate key is
     * kept, and get finds its first entry.
     */
    public final StringMap<K, V> build() {
        return new StringMap<>(Arrays.copyOf(keysAndValues, 2 * size), size);
    }
}

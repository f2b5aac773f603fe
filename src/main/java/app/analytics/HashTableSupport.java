package app.analytics;

import java.util.Objects;

/** Operations on the hash table of a {@link CompactMap}. */
public final class HashTableSupport {
    /** Bucket of a key in a table whose size is {@code mask + 1}. */
    public static int bucket(Object key, int mask) {
        int h = key == null ? 0 : key.hashCode();
        return (h ^ (h >>> 16)) & mask;
    }

    /**
     * Unlinks the entry of {@code key} from its bucket chain, when {@code values} is given only if
     * its value equals {@code value}, and returns its index, or -1 if there is none.
     */
    public static int remove(Object key, Object value, int mask, Object table, int[] entries,
            Object[] keys, Object[] values) {
        int[] heads = (int[]) table;
        int bucket = bucket(key, mask);
        int previous = -1;
        for (int i = heads[bucket] - 1; i >= 0; previous = i, i = entries[i] - 1) {
            if (Objects.equals(key, keys[i]) && (values == null || Objects.equals(value, values[i]))) {
                if (previous < 0) {
                    heads[bucket] = entries[i];
                } else {
                    entries[previous] = entries[i];
                }
                return i;
            }
        }
        return -1;
    }
}

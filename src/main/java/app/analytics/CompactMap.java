package app.analytics;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A hash map that keeps its entries in arrays, in insertion order until a removal moves the last
 * entry into the freed place. Each bucket of the table holds the index + 1 of its first entry;
 * {@code entries[i]} holds the index + 1 of the next entry in the same bucket (0 ends a chain).
 */
public class CompactMap<K, V> extends AbstractMap<K, V> {
    private static final Object NOT_FOUND = new Object();
    /** What {@link #modCount(CompactMap)} grows by with each change; its low 5 bits hold the table size's log. */
    private static final int MOD_COUNT_STEP = 32;

    private Object table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    private int metadata;
    private int size;

    public static Object notFound() {
        return NOT_FOUND;
    }

    public static int hashTableMask(CompactMap map) {
        return (1 << (map.metadata & 31)) - 1;
    }

    public static Object table(CompactMap map) {
        return map.table;
    }

    public static int modCount(CompactMap map) {
        return map.metadata;
    }

    public static void decrementSize(CompactMap map) {
        map.size--;
    }

    /** Index of the next entry after the entry at {@code removed} was removed while {@code next} was next. */
    public static int adjustAfterRemove(int next, int removed) {
        return next - 1;
    }

    public static int indexOf(CompactMap map, Object key) {
        if (map.needsAllocArrays()) {
            return -1;
        }
        int[] heads = (int[]) map.table;
        for (int i = heads[HashTableSupport.bucket(key, hashTableMask(map))] - 1; i >= 0; i = map.entries[i] - 1) {
            if (Objects.equals(key, map.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entry of {@code key} and returns its value, or {@link #notFound()}. */
    public static Object removeEntry(CompactMap map, Object key) {
        if (map.needsAllocArrays()) {
            return NOT_FOUND;
        }
        int mask = hashTableMask(map);
        int index = HashTableSupport.remove(key, null, mask, map.table, map.entries, map.keys, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object oldValue = map.values[index];
        map.moveLastEntry(index, mask);
        map.size--;
        map.incrementModCount();
        return oldValue;
    }

    public final boolean needsAllocArrays() {
        return table == null;
    }

    /** This map keeps its entries itself: there is no delegate map. */
    public final Map<K, V> delegateOrNull() {
        return null;
    }

    public final void incrementModCount() {
        metadata += MOD_COUNT_STEP;
    }

    public final int firstEntryIndex() {
        return size == 0 ? -1 : 0;
    }

    public final int nextEntryIndex(int index) {
        return index + 1 < size ? index + 1 : -1;
    }

    /** Moves the last entry into the unlinked place {@code dst} and relinks it. */
    public final void moveLastEntry(int dst, int mask) {
        int last = size - 1;
        if (dst < last) {
            int[] heads = (int[]) table;
            int bucket = HashTableSupport.bucket(keys[last], mask);
            if (heads[bucket] == last + 1) {
                heads[bucket] = dst + 1;
            } else {
                int i = heads[bucket] - 1;
                while (entries[i] != last + 1) {
                    i = entries[i] - 1;
                }
                entries[i] = dst + 1;
            }
            keys[dst] = keys[last];
            values[dst] = values[last];
            entries[dst] = entries[last];
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    @Override
    public V put(K key, V value) {
        if (needsAllocArrays()) {
            resize(3);
        }
        int index = indexOf(this, key);
        if (index >= 0) {
            V old = (V) values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            resize((metadata & 31) + 1);
        }
        int[] heads = (int[]) table;
        int bucket = HashTableSupport.bucket(key, hashTableMask(this));
        keys[size] = key;
        values[size] = value;
        entries[size] = heads[bucket];
        heads[bucket] = ++size;
        incrementModCount();
        return null;
    }

    /** Sets the table to 2^bits buckets, with room for as many entries, and relinks the entries. */
    private void resize(int bits) {
        int capacity = 1 << bits;
        int[] heads = new int[capacity];
        entries = entries == null ? new int[capacity] : Arrays.copyOf(entries, capacity);
        keys = keys == null ? new Object[capacity] : Arrays.copyOf(keys, capacity);
        values = values == null ? new Object[capacity] : Arrays.copyOf(values, capacity);
        for (int i = 0; i < size; i++) {
            int bucket = HashTableSupport.bucket(keys[i], capacity - 1);
            entries[i] = heads[bucket];
            heads[bucket] = i + 1;
        }
        table = heads;
        metadata = (metadata & ~31) | bits;
    }

    @Override
    public V get(Object key) {
        int index = indexOf(this, key);
        return index < 0 ? null : (V) values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(this, key) >= 0;
    }

    @Override
    public V remove(Object key) {
        Object old = removeEntry(this, key);
        return old == NOT_FOUND ? null : (V) old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        if (needsAllocArrays()) {
            return;
        }
        incrementModCount();
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        Arrays.fill(entries, 0, size, 0);
        Arrays.fill((int[]) table, 0);
        size = 0;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new EntrySetView(this);
    }

    @Override
    public Set<K> keySet() {
        return (Set<K>) new MapKeySet(this);
    }

    public Iterator<Map.Entry<K, V>> entryIterator() {
        return new HashIterator<Map.Entry<K, V>>(this) {
            @Override
            public Map.Entry<K, V> output(int index) {
                return new MapEntry(CompactMap.this, index);
            }
        };
    }

    public Iterator<K> keyIterator() {
        return new HashIterator<K>(this) {
            @Override
            public K output(int index) {
                return (K) keys[index];
            }
        };
    }
}

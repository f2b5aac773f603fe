/*
 * Keeps the smallest keys in a sorted list that holds at most maxArraySize entries, and puts every
 * greater key in a tree map. put finds a key by binary search. It replaces the value of a key
 * already in the list. It sends a key whose insertion point is at or beyond the limit to the tree.
 * Otherwise, if the list is full, it moves the list's last entry to the tree and inserts the new
 * one. As a result, every key in the list is smaller than every key in the tree. For example, with
 * a limit of 2, puts of 5, 3, 4 and 9 leave [3, 4] in the list and {5, 9} in the tree.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A sorted map that keeps its smallest keys, up to {@code maxArraySize} of them, in a sorted list
 * and the others in a tree map.
 */
public class ArraySortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public final int maxArraySize;
    public final List<Map.Entry<K, V>> entries = new ArrayList<>();
    public final TreeMap<K, V> overflowEntries = new TreeMap<>();

    private boolean immutable;

    public ArraySortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<Map.Entry> getEntries(ArraySortedMap map) {
        return map.entries;
    }

    /** The overflow entries from the greatest key down, as {@link SnapshotIterator} reads them after the list. */
    public static Map getOverflowEntries(ArraySortedMap map) {
        return map.overflowEntries.descendingMap();
    }

    private int binarySearch(K key) {
        // Entries are compared by key alone, so the probe's null value does not matter. The search
        // relies on put keeping the list sorted.
        return Collections.binarySearch((List<Map.Entry<K, V>>) entries, new SimpleEntry<>(key, null),
                (a, b) -> a.getKey().compareTo(b.getKey()));
    }

    public boolean isImmutable() {
        return immutable;
    }

    /** After this every put throws; the values of entries can still be replaced. */
    public void makeImmutable() {
        immutable = true;
    }

    public int getNumberOfEntries() {
        return entries.size();
    }

    public Map.Entry<K, V> getArrayEntryAt(int index) {
        return entries.get(index);
    }

    public Iterable<Map.Entry<K, V>> getOverflowEntries() {
        return overflowEntries.entrySet();
    }

    @Override
    public V put(K key, V value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        int index = binarySearch(key);
        if (index >= 0) {
            // SimpleEntry.setValue returns the old value, which gives the result Map.put requires.
            return entries.get(index).setValue(value);
        }
        int insertAt = -index - 1;
        // An insertion point can only reach the limit when the list is full and the key is greater
        // than all of its keys. This is also the path that updates a key already in the tree.
        if (insertAt >= maxArraySize) {
            return overflowEntries.put(key, value);
        }
        if (entries.size() == maxArraySize) {
            // The entry removed is the list's largest, which keeps list keys below tree keys.
            Map.Entry<K, V> last = entries.remove(maxArraySize - 1);
            overflowEntries.put(last.getKey(), last.getValue());
        }
        entries.add(insertAt, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public V get(Object key) {
        int index = binarySearch((K) key);
        // A key not found in the list is looked up in the tree, and null is returned when neither
        // holds it.
        return index >= 0 ? entries.get(index).getValue() : overflowEntries.get(key);
    }

    @Override
    public int size() {
        return entries.size() + overflowEntries.size();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                // Builds a snapshot, list first and then the tree in ascending order, so iteration
                // follows ascending key order. Changes made after iterator() are not seen, and
                // remove() throws.
                List<Map.Entry<K, V>> all = new ArrayList<>(entries);
                all.addAll(overflowEntries.entrySet());
                return Collections.unmodifiableList(all).iterator();
            }

            @Override
            public int size() {
                return ArraySortedMap.this.size();
            }
        };
    }
}

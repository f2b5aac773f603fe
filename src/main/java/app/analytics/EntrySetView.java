/*
 * Entry set view over a CompactMap. iterator, size and clear go straight to the map. contains and
 * remove first check for a delegate map and forward to its entry set when there is one; otherwise
 * they work on the map's own key and value arrays. remove deletes an entry only when both its key
 * and value match.
 */
package app.analytics;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Entry set that reads and writes through to a {@link CompactMap}.
 */
public final class EntrySetView extends AbstractSet {

  public final CompactMap map;

  public EntrySetView(CompactMap map) {
    this.map = map;
  }

  @Override
  public final Iterator iterator() {
    return map.entryIterator();
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final void clear() {
    map.clear();
  }

  @Override
  public final boolean contains(@NullableDecl Object o) {
    Map delegate = map.delegateOrNull();
    if (delegate != null) {
      return delegate.entrySet().contains(o);
    }
    if (o instanceof Map.Entry) {
      Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
      int i = CompactMap.indexOf(map, e.getKey());
      // indexOf gives -1 for an absent key. A present key matches only if its stored value equals
      // the entry's value, and Objects.equals counts two nulls as equal.
      return i != -1 && java.util.Objects.equals(map.values[i], e.getValue());
    }
    return false;
  }

  @Override
  public final boolean remove(@NullableDecl Object o) {
    Map delegate = map.delegateOrNull();
    if (delegate != null) {
      return delegate.entrySet().remove(o);
    }
    if (o instanceof Map.Entry) {
      Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
      if (map.needsAllocArrays()) {
        return false;
      }
      // The mask is read once and passed both to the lookup and to moveLastEntry, so both work
      // against the same table layout.
      int hash = CompactMap.hashTableMask(map);
      int index =
          HashTableSupport.remove(
              e.getKey(),
              e.getValue(),
              hash,
              CompactMap.table(map),
              map.entries,
              map.keys,
              map.values);
      // HashTableSupport.remove returns the freed slot index, or -1 when no entry has both the key
      // and the value.
      if (index == -1) {
        return false;
      }
      // moveLastEntry runs with the freed slot while the size still counts the removed entry; the
      // size drops only afterwards.
      map.moveLastEntry(index, hash);

      CompactMap.decrementSize(map);
      // Raising the modification count makes any HashIterator over this map throw
      // ConcurrentModificationException on its next call to next() or remove().
      map.incrementModCount();
      return true;
    }
    return false;
  }
}

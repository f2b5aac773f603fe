/*
 * Exposes the entries of an AbstractImmutableMap as an immutable set backed by the given array.
 * The size comes from the constructor. Iteration and array copying both go through the list view
 * that createAsList builds as an EntrySetList. contains looks the key up in the map instead of
 * scanning the array.
 */
package app.analytics;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet<K, V> extends AbstractImmutableSet<Map.Entry<K, V>> {

  public final transient AbstractImmutableMap<K, V> map;
  public final transient Object[] entries;
  public final transient int size;

  public EntrySet(AbstractImmutableMap<K, V> map, Object[] entries, int offset, int size) {
    this.map = map;
    this.entries = entries;
    this.size = size;
  }

  /**
   * These static accessors hand the raw size and backing array to other code in the package
   * without copying.
   */
  public static int sizeOf(EntrySet entrySet) {
    return entrySet.size;
  }

  public static Object[] entriesOf(EntrySet entrySet) {
    return entrySet.entries;
  }

  @Override
  public final UnmodifiableIterator<Map.Entry<K, V>> typedIterator() {
    return (UnmodifiableIterator<Map.Entry<K, V>>) toImmutableList().iterator();
  }

  @Override
  public final Iterator iterator() {
    return typedIterator();
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    return toImmutableList().copyIntoArray(dst, offset);
  }

  @Override
  public final boolean contains(Object o) {
    if (o instanceof Map.Entry) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
      Object key = entry.getKey();
      Object value = entry.getValue();
      // An entry with a null value is never found. Otherwise (k, v) is contained only when
      // v.equals(map.get(k)), so an entry whose key is absent fails unless v.equals(null) holds.
      return (value != null) && value.equals(map.get(key));
    }
    return false;
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final BaseImmutableList<Map.Entry<K, V>> createAsList() {
    return new EntrySetList(this);
  }

}

/*
 * Provides a live Map.Entry into a CompactMap that remembers its key and the array slot where the
 * key was found. Reads and writes go to the map's delegate when one exists. Otherwise, seekIndex
 * finds the key again if the slot is stale, so the entry stays correct after other changes move
 * entries around.
 */
package app.analytics;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntry extends AbstractMapEntry {

  public final CompactMap map;

  @NullableDecl public final Object key;

  public int index;

  public MapEntry(CompactMap map, int index) {
    this.map = map;
    this.key = map.keys[index];
    this.index = index;
  }

  // Re-locates the key if the map changed since this entry was created.
  public final void seekIndex() {
    // The slot is stale if it is marked -1, lies past the current size or now holds a different
    // key; Objects.equals also handles a null key.
    if (index == -1 || index >= map.size() || !java.util.Objects.equals(key, map.keys[index])) {
      index = CompactMap.indexOf(map, key);
    }
  }

  @NullableDecl
  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  @NullableDecl
  public final Object getValue() {
    Map<Object, Object> delegate = map.delegateOrNull();
    if (delegate != null) {
      return delegate.get(key);
    }

    seekIndex();
    return (index == -1) ? null : map.values[index];
  }

  @Override
  public final Object setValue(Object value) {
    Map<Object, Object> delegate = map.delegateOrNull();
    if (delegate != null) {
      return delegate.put(key, value);
    }

    seekIndex();
    if (index == -1) {
      // If the key has been removed, setValue puts it back and reports no previous value.
      map.put(key, value);
      return null;
    } else {
      Object oldValue = map.values[index];
      map.values[index] = value;
      return oldValue;
    }
  }
}

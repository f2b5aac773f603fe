/*
 * Provides a key-set view over CompactMap. Iteration, size, membership and clearing all go
 * straight to the map, so a change through either one shows in the other.
 */
package app.analytics;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySet extends AbstractSet<Object> {
  public final CompactMap map;

  public MapKeySet(CompactMap map) {
    this.map = map;
  }

  @Override
  public final Iterator<Object> iterator() {
    return map.keyIterator();
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final boolean contains(Object o) {
    return map.containsKey(o);
  }

  @Override
  public final boolean remove(@NullableDecl Object o) {
    Map<Object, Object> delegate = map.delegateOrNull();
    // With a delegate, removal goes through the delegate's key set. Otherwise removal reports
    // success when removeEntry returns anything other than the notFound sentinel, compared by
    // reference.
    return (delegate != null)
        ? delegate.keySet().remove(o)
        : CompactMap.removeEntry(map, o) != CompactMap.notFound();
  }

  @Override
  public final void clear() {
    map.clear();
  }
}

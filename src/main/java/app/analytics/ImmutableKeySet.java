/*
 * Shows the keys of an immutable map as an immutable set. Iteration and array copying use the
 * precomputed key list; lookups and size use the map. It reports itself as a partial view because
 * it is a view over that map and list.
 */
package app.analytics;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableKeySet<E> extends AbstractImmutableSet<E> {

  public final transient AbstractImmutableMap<E, ?> map;

  public final transient ImmutableList<E> keyList;

  public ImmutableKeySet(AbstractImmutableMap<E, ?> map, ImmutableList<E> keyList) {
    this.map = map;
    this.keyList = keyList;
  }

  @Override
  public final UnmodifiableIterator<E> typedIterator() {
    return (UnmodifiableIterator<E>) toImmutableList().iterator();
  }

  @Override
  public final Iterator<E> iterator() {
    return typedIterator();
  }

  @Override
  public final boolean contains(@NullableDecl Object target) {
    // A null from map.get counts as absent, so membership depends on the map holding no null
    // values.
    return map.get(target) != null;
  }

  @Override
  public final ImmutableList<E> toImmutableList() {
    return keyList;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    return toImmutableList().copyIntoArray(dst, offset);
  }

  @Override
  public final int size() {
    // Size comes from the map, so keyList has to hold exactly the map's keys for iteration and
    // size to agree.
    return map.size();
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}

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
  public final UnmodifiableIterator<E> keyIterator() {
    return (UnmodifiableIterator<E>) asList().iterator();
  }

  @Override
  public final Iterator<E> iterator() {
    return keyIterator();
  }

  @Override
  public final boolean contains(@NullableDecl Object target) {
    return map.get(target) != null;
  }

  @Override
  public final ImmutableList<E> asList() {
    return keyList;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    return asList().copyInto(dst, offset);
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}

package app.analytics;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a {@link CompactMap} that fails fast when the map is modified elsewhere.
 */
public abstract class HashIterator<T> implements Iterator<T> {

  public final CompactMap map;

  /** Modification count of the map that this iterator expects. */
  public int expectedModCount;

  /**
   * Index of the entry to be returned by the next call to next(); negative at the end of
   * iteration.
   */
  public int nextIndex;

  /**
   * Index of the entry returned by the last call to next(); -1 before the first call to next()
   * and after remove().
   */
  public int currentIndex;

  public HashIterator(CompactMap map) {
    this.map = map;
    expectedModCount = CompactMap.modCount(map);
    nextIndex = map.firstEntryIndex();
    currentIndex = -1;
  }

  public final void checkForComodification() {
    if (CompactMap.modCount(map) != expectedModCount) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public boolean hasNext() {
    return nextIndex >= 0;
  }

  @Override
  public T next() {
    checkForComodification();
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    currentIndex = nextIndex;
    T result = output(currentIndex);
    nextIndex = map.nextEntryIndex(nextIndex);
    return result;
  }

  @Override
  public void remove() {
    checkForComodification();
    Checks.checkState(currentIndex >= 0, "no calls to next() since the last call to remove()");

    // account for the modification made by the removal below
    expectedModCount += 32;
    CompactMap m = map;
    m.remove(m.keys[currentIndex] );
    nextIndex = CompactMap.adjustAfterRemove(nextIndex, currentIndex);
    currentIndex = -1;
  }

  public HashIterator(CompactMap map, IteratorMarker marker) {
    this(map);
  }

  public abstract T output(int index);
}

/*
 * List of proto elements that can be frozen with makeImmutable, checked with isModifiable, copied
 * mutably with or without a capacity, and given raw ByteSequence elements through addBytes.
 */
package app.analytics;

import java.util.List;

public interface ProtoList<E> extends List<E> {

  Object getAt(int index);

  ProtoList mutableCopy();

  List<?> getUnderlyingList();
  void addBytes(ByteSequence element);

  boolean isModifiable();

  void makeImmutable();

  ProtoList<E> mutableCopyWithCapacity(int capacity);
}

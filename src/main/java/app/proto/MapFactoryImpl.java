/*
 * Implements map data operations for ProtoMap values; each method casts its Object argument to
 * ProtoMap, so other types fail with ClassCastException. Merging and fresh map data produce a
 * mutable map, toImmutable freezes one in place, and isImmutable reads the same mutability flag
 * back.
 */
package app.proto;

import app.analytics.MapEntryInfo;
import app.analytics.ProtoMap;

import java.util.Iterator;
import java.util.Map;

public final class MapFactoryImpl implements MapFactory {

  @Override
  public final Map<?, ?> forMapData(Object mapData) {
    // mapData must be a ProtoMap, otherwise the cast throws ClassCastException.
    return (ProtoMap) mapData;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object mergeFrom(Object destMapData, Object srcMapData) {
    ProtoMap mutableMapData = (ProtoMap) destMapData;
    ProtoMap srcMapField = (ProtoMap) srcMapData;
    // An empty source returns the destination object unchanged, even if it is immutable.
    if (!srcMapField.isEmpty()) {
      // An immutable destination is copied first, so a frozen map is never written to and the
      // caller must use the returned object.
      if (!mutableMapData.isMutable()) {
        mutableMapData = mutableMapData.copy();
      }
      mutableMapData.putAllChecked(srcMapField);
    }
    return mutableMapData;
  }

  @Override
  public final MapEntryInfo<?, ?> getMapEntryLite(final Object mapEntry) {
    throw new NoSuchMethodError();
  }

  @Override
  public final Map<?, ?> asMap(Object mapData) {
    return (ProtoMap) mapData;
  }

  @Override
  public final Object newMapData(Object oldMapData) {
    // The old data is not consulted; the result is a copy of the empty map rather than the empty
    // map itself.
    return ProtoMap.getEmpty().copy();
  }

  @Override
  public final Object toImmutable(Object mapData) {
    ((ProtoMap) mapData).makeImmutable();
    return mapData;
  }

  @Override
  public final int computeMapSize(int fieldNumber, Object mapData, Object mapEntry) {
    ProtoMap mapField = (ProtoMap) mapData;
    if (mapField.isEmpty()) {
      return 0;
    }
    Iterator iterator = mapField.entrySet().iterator();
    if (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      entry.getKey();
      entry.getValue();
      // Sizing map entries is not supported.
      throw new NoSuchMethodError();
    }
    return 0;
  }

  @Override
  public final boolean isImmutable(Object mapData) {
    // The inverse of isMutable, the flag that mergeFrom checks before writing.
    return !((ProtoMap) mapData).isMutable();
  }
}

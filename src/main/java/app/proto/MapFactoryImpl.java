package app.proto;

import java.util.Iterator;
import java.util.Map;

public final class MapFactoryImpl implements MapFactory {

  @Override
  public final Map<?, ?> forMapData(Object mapData) {
    // mapData must be a MapFieldLite, otherwise the cast throws ClassCastException.
    return (MapFieldLite) mapData;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object mergeFrom(Object destMapData, Object srcMapData) {
    MapFieldLite mutableMapData = (MapFieldLite) destMapData;
    MapFieldLite srcMapField = (MapFieldLite) srcMapData;
    // An empty source returns dest unchanged, even if it is immutable.
    if (!srcMapField.isEmpty()) {
      // An immutable destination is copied before merging, so callers must use the returned
      // object.
      if (!mutableMapData.isMutable()) {
        mutableMapData = mutableMapData.copy();
      }
      mutableMapData.mergeFrom(srcMapField);
    }
    return mutableMapData;
  }

  @Override
  public final MapEntryLite<?, ?> getMapEntryLite(final Object mapEntry) {
    // Not supported; this always throws.
    throw new NoSuchMethodError();
  }

  @Override
  public final Map<?, ?> asMap(Object mapData) {
    return (MapFieldLite) mapData;
  }

  @Override
  public final Object newMapData(Object oldMapData) {
    return MapFieldLite.newMapField().copy();
  }

  /**
   * Freezes the map in place and returns the same object.
   */
  @Override
  public final Object toImmutable(Object mapData) {
    ((MapFieldLite) mapData).makeImmutable();
    return mapData;
  }

  @Override
  public final int computeMapSize(int fieldNumber, Object mapData, Object mapEntry) {
    MapFieldLite mapField = (MapFieldLite) mapData;
    // An empty map takes 0 bytes. A non-empty map always throws below.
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
    // Immutability is reported as the inverse of isMutable.
    return !((MapFieldLite) mapData).isMutable();
  }
}

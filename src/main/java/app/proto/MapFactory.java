/*
 * Operations on map field data, passed as Object so callers stay independent of the map type,
 * covering merging, copying, freezing, sizing and views.
 */
package app.proto;

import app.analytics.MapEntryInfo;

import java.util.Map;

public interface MapFactory {

  Map<?, ?> forMapData(Object mapData);

  Object mergeFrom(Object destMapData, Object srcMapData);

  MapEntryInfo<?, ?> getMapEntryLite(Object mapEntry);

  Map<?, ?> asMap(Object mapData);

  Object newMapData(Object oldMapData);

  Object toImmutable(Object mapData);

  int computeMapSize(int fieldNumber, Object mapData, Object mapEntry);

  boolean isImmutable(Object mapData);
}

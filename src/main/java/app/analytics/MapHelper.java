/*
 * Operations on map fields held as plain Objects: size computation, reading the map data,
 * mutability checks and conversion, entry metadata lookup and merging two fields.
 */
package app.analytics;

import java.util.Map;

public interface MapHelper {
    int computeElementSize(int number, Object mapField, Object defaultEntry);
    Map<?, ?> mapData(Object mapField);
    boolean isMapMutable(Object mapField);
    MapEntryInfo<?, ?> getMapEntry(Object metadata);
    Map<?, ?> asMap(Object object);
    Object toImmutable(Object mapField);
    Object toMutable(Object mapField);
    Object mergeFrom(Object newMapField, Object oldMapField);
}

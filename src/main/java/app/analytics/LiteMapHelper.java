package app.analytics;

import java.util.Map;

/** The map fields of lite messages, held as {@link ProtoMap}. */
public final class LiteMapHelper implements MapHelper {

    @Override
    public int computeElementSize(int number, Object mapField, Object defaultEntry) {
        if (((ProtoMap<?, ?>) mapField).isEmpty()) {
            return 0;
        }
        // As in MapFactoryImpl: the entries' sizes need their schema, which lite maps don't carry.
        throw new UnsupportedOperationException("Sizing map entries is not supported");
    }

    @Override
    public Map<?, ?> mapData(Object mapField) {
        return (ProtoMap<?, ?>) mapField;
    }

    @Override
    public boolean isMapMutable(Object mapField) {
        return ((ProtoMap<?, ?>) mapField).isMutable();
    }

    @Override
    public MapEntryInfo<?, ?> getMapEntry(Object metadata) {
        return (MapEntryInfo<?, ?>) metadata;
    }

    @Override
    public Map<?, ?> asMap(Object object) {
        return (ProtoMap<?, ?>) object;
    }

    @Override
    public Object toImmutable(Object mapField) {
        ((ProtoMap<?, ?>) mapField).makeImmutable();
        return mapField;
    }

    @Override
    public Object toMutable(Object mapField) {
        return ((ProtoMap<?, ?>) mapField).copy();
    }

    /** Merges the old map into the new one, copying the new one first if it is frozen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object mergeFrom(Object newMapField, Object oldMapField) {
        ProtoMap target = (ProtoMap) newMapField;
        ProtoMap source = (ProtoMap) oldMapField;
        if (!source.isEmpty()) {
            if (!target.isMutable()) {
                target = target.copy();
            }
            target.putAllChecked(source);
        }
        return target;
    }
}

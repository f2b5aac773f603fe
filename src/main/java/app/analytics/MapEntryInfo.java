package app.analytics;

/** The types and default key and value of the entries of a map field. */
public final class MapEntryInfo<K, V> {
    public final WireFieldType keyType;
    public final K defaultKey;
    public final WireFieldType valueType;
    public final V defaultValue;

    public MapEntryInfo(WireFieldType keyType, K defaultKey, WireFieldType valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}

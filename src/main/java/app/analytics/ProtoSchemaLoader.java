/*
 * Holds two map-schema helpers set once at class load: a LiteMapHelper, and a full schema created
 * by reflection.
 */
package app.analytics;

public final class ProtoSchemaLoader {
    public static final MapHelper LITE_SCHEMA;
    public static final MapHelper FULL_SCHEMA;
    public static MapHelper getLiteSchema() {
        return LITE_SCHEMA;
    }
    public static MapHelper getFullSchema() {
        return FULL_SCHEMA;
    }
    public static MapHelper loadFullSchema() {
        // Any failure, including the class being absent, yields null, so getFullSchema may return
        // null.
        try {
            Class<?> schemaClass = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            return (MapHelper) schemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
    static {
        FULL_SCHEMA = loadFullSchema();
        LITE_SCHEMA = new LiteMapHelper();
    }
}

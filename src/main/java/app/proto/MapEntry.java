package app.proto;

/** A key and value entry of a connection's options. It has no fields of its own. */
public final class MapEntry extends AbstractMessage {

    private static final MapEntry[] EMPTY = new MapEntry[0];

    public static MapEntry[] emptyArray() {
        return EMPTY;
    }
}

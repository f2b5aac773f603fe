package app.proto;

/** The shared empty values of the plain-field messages. */
public final class Defaults {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int[] EMPTY_INTS = new int[0];

    private Defaults() {
    }
}

package app.proto;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Class for holding static final fields and helper methods.
 *
 */
public final class ProtoInternal {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        app.analytics.VarintReader.newInstance(EMPTY_BYTE_ARRAY, 0, EMPTY_BYTE_ARRAY.length, false);
    }

    /**
     * Decodes the given UTF-8 bytes into a string.
     *
     * @param bytes UTF-8 encoded text.
     * @return The resulting string.
     */
    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    /**
     * Checks that the given object is not null.
     */
    public static <T> T checkNotNull(T obj) {
        // Throws NullPointerException for null and otherwise returns obj unchanged, so it can be
        // used inline.
        return Objects.requireNonNull(obj);
    }

    /**
     * Returns whether the given bytes are valid UTF-8.
     */
    public static boolean isValidUtf8(final byte[] bytes) {
        return Utf8Utils.isValidUtf8(bytes);
    }


    /**
     * Always returns false.
     */
    public static boolean isValidUtf8(ProtoMessage message) {
        return false;
    }

    /**
     * Returns the hash code for the {@code boolean} value.
     */
    public static int hashBoolean(boolean v) {
        // Same values as Boolean.hashCode.
        return v ? 1231 : 1237;
    }

    /**
     * Returns the hash code for the {@code long} value.
     */
    public static int hashLong(long v) {
        // Same as Long.hashCode. Folding the high half in means v = 1L << 32 hashes to 1.
        return (int) (v ^ (v >>> 32));
    }

    /**
     * Returns an object of type equivalent to the message instance type by calling merge method.
     *
     * <p>This is used internally when merging message fields such as the singular message fields or
     * lazy fields containing message elements.
     *
     * @param one  message of type T
     * @param another another message of type T
     */
    public static Object mergeMessages(final Object one, final Object another) {
        // The result is a new message built from one's builder. Both messages must be
        // ProtoMessage.
        return ((ProtoMessage) one).toBuilder().mergeFrom((ProtoMessage) another).build();
    }

    /**
     * Returns the hash code for the {@code byte[]} value.
     */
    public static int hashCode(byte[] bytes) {
        // The hash is seeded with the length, so arrays with different lengths rarely hash alike.
        int h = ProtoInternal.partialHash(bytes.length, bytes, 0, bytes.length);
        // 0 is mapped to 1 so that 0 can mark an uncomputed hash. For example, an empty array
        // hashes to 1.
        return h == 0 ? 1 : h;
    }

    /**
     * Updates the hash for multiple bytes in a byte array.
     *
     * @param h starting hash
     * @param bytes array of bytes to hash
     * @param offset start of the data to hash
     * @param length number of bytes to hash
     * @return partial hash result
     */
    public static int partialHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Overflow wraps silently. Bytes are signed, so 0xFF adds -1.
            h = h * 31 + bytes[i];
        }
        return h;
    }

    /**
     * Checks that the given parameter is not null and if it is, throws an exception with the given
     * message.
     */
    public static <T> T checkNotNull(T obj, String message) {
        // Throws NullPointerException with the given message for null.
        return Objects.requireNonNull(obj, message);
    }
}

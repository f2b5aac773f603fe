package app.proto;

/**
 * Abstract base class for leaf {@link ByteString}s (i.e. non-ropes).
 *
 */
public abstract class LeafByteString extends ByteString {
    /**
     * Check equality of the substring of given length of this object starting at zero with another
     * {@code ByteString} substring starting at offset.
     *
     * @param other  what to compare a substring in
     * @param offset offset into other
     * @param length number of bytes to compare
     * @return true for equality of substrings, else false.
     */
    public abstract boolean rangeEquals(ByteString other, int offset, int length);
}

package app.proto;

import java.nio.charset.Charset;

/**
 * This class implements a {@link ByteString} backed by a single array of bytes, contiguous in memory.  It
 * supports substring by pointing to only a sub-range of the underlying byte array, meaning that a
 * substring will reference the full byte-array of the string it's made from, exactly as with {@link
 * String}.
 *
 */
public class LiteralByteString extends LeafByteString {
    /**
     * The underlying byte array that stores the bytes of the {@link ByteString}.
     */
    public final byte[] bytes;

    /**
     * Creates a {@code LiteralByteString} backed by the given array, without
     * copying.
     *
     * @param bytes array to wrap
     */
    public LiteralByteString(byte[] bytes) {
        // Callers must not modify the array afterwards, since this string shares it.
        this.bytes = bytes;
    }

    // =================================================================
    // String -> ByteString
    @Override
    public final String toString2(Charset charset) {
        return new String(bytes, getOffsetIntoBytes(), size(), charset);
    }

    // =================================================================
    // Substring

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        final int length = checkRange(beginIndex, endIndex, size());

        // An empty range returns the shared EMPTY instance.
        if (length == 0) {
            return ByteString.EMPTY;
        }

        return new SliceByteString(bytes, getOffsetIntoBytes() + beginIndex, length);
    }

    // =================================================================
    // Object methods

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        // Cheap checks come first: size mismatch, then two empty strings, which are equal.
        if (size() != ((ByteString) other).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }

        // If we know the hash code and the value is different, shortcut the byte comparison.
        if (other instanceof LiteralByteString) {
            LiteralByteString otherLiteral = (LiteralByteString) other;

            // Can short-circuit if hashes are cached and different
            int thisHash = peekCachedHashCode();
            // A cached hash of 0 means "not computed yet", so the shortcut applies only when both
            // hashes are known.
            int otherHash = otherLiteral.peekCachedHashCode();
            if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                return false;
            }

            // Compares every byte, starting at zero in both strings.
            return rangeEquals(otherLiteral, 0, size());
        } else {
            // Defer to ByteString's equals()
            return other.equals(this);
        }
    }

    // =================================================================
    // Output

    @Override
    public final void writeTo(ByteOutput output) throws ByteStringException.WriteException {
        output.writeBytes(bytes, getOffsetIntoBytes(), size());
    }

    // =================================================================
    // Internal methods
    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        // The size is always the full array length.
        return bytes.length;
    }

    public int getOffsetIntoBytes() {
        return 0;
    }

    /**
     * Check equality of the substring of given length of this object starting at zero with another
     * {@code ByteString} substring starting at offset.
     *
     * @param other  what to compare a substring in
     * @param offset offset into other
     * @param length number of bytes to compare
     * @return true for equality of substrings, else false.
     */
    @Override
    public final boolean rangeEquals(ByteString other, int offset, int length) {
        if (length > size()) {
            throw new IllegalArgumentException("Length too large: " + length + size());
        }
        if (offset + length > other.size()) {
            throw new IllegalArgumentException("Ran off end of other: " + offset + ", " + length + ", "
                    + other.size());
        }

        if (other instanceof LiteralByteString) {
            LiteralByteString lbsOther = (LiteralByteString) other;
            byte[] thisBytes = bytes;
            byte[] otherBytes = lbsOther.bytes;
            // Compares bytes directly, without creating substrings.
            for (int thisIndex = getOffsetIntoBytes(), thisLimit = thisIndex + length,
                 otherIndex = lbsOther.getOffsetIntoBytes() + offset;
                 thisIndex < thisLimit; thisIndex++, otherIndex++) {
                if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                    return false;
                }
            }
            return true;
        }
        // Fall back on sub-string comparison.
        return other.substring(offset, offset + length).equals(substring(0, length));
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        return ProtoInternal.partialHash(h, bytes, getOffsetIntoBytes() + offset, length);
    }

    // =================================================================
    // UTF-8 decoding

    @Override
    public final boolean isValidUtf8() {
        int offset = getOffsetIntoBytes();
        // Validates the whole array.
        return Utf8Utils.isValidUtf8Range(bytes, offset, offset + size());
    }
}

/*
 * Presents length bytes of a shared array, starting at offset, without copying them. Indices 0 to
 * length-1 map to bytes[offset] up to bytes[offset+length-1].
 */
package app.analytics;

/** A range of a byte array, shared with the {@link ByteArrayLiteral} it was cut from. */
public final class BoundedByteString extends ByteArrayLiteral {
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // The index counts from offset. With offset 4, index 2 reads bytes[6].
        checkRange(index, index + 1, length);
        return bytes[offset + index];
    }

    @Override
    public final byte byteAtUnchecked(int index) {
        // No range check is done here, so the caller must keep the index below length.
        return bytes[offset + index];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int getOffset() {
        return offset;
    }
}

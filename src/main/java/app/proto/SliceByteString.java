package app.proto;

/** A range of a byte array, shared with the {@link LiteralByteString} it was cut from. */
public final class SliceByteString extends LiteralByteString {
    public final int offset;
    public final int length;

    public SliceByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        checkRange(index, index + 1, length);
        return bytes[offset + index];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int getOffsetIntoBytes() {
        return offset;
    }
}

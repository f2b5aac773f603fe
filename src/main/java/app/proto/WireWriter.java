/*
 * Encodes message fields in the protocol-buffer wire format into a caller's fixed array, advancing
 * one write position that never moves back. The static compute methods give the byte count the
 * matching write would produce, so a message can write its length before its body. Every write
 * goes through writeRawByte or writeRawBytes, which throw OutOfSpaceException instead of growing
 * the array.
 */
package app.proto;

import java.nio.charset.StandardCharsets;

/** Writes the wire format of the plain-field messages into a fixed byte array. */
public final class WireWriter {
    private final byte[] buffer;
    /**
     * Index of the next byte to write, and so also the count written so far.
     */
    private int position;

    private WireWriter(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * The array is kept, not copied, and filled from index 0.
     */
    public static WireWriter newInstance(byte[] buffer) {
        return new WireWriter(buffer);
    }

    public int spaceLeft() {
        return buffer.length - position;
    }

    public void writeRawByte(byte value) throws ByteStringException.OutOfSpaceException {
        if (position == buffer.length) {
            throw new ByteStringException.OutOfSpaceException("Pos: " + position + ", limit: " + buffer.length);
        }
        buffer[position++] = value;
    }

    public void writeRawBytes(byte[] value) throws ByteStringException.OutOfSpaceException {
        // The check comes before copying, so a failing write leaves the array and position
        // unchanged. writeRawByte, by contrast, may fail partway through a varint after its
        // earlier bytes are stored.
        if (value.length > spaceLeft()) {
            throw new ByteStringException.OutOfSpaceException("Pos: " + position + ", limit: " + buffer.length + ", len: " + value.length);
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public void writeRawVarint64(long value) throws ByteStringException.OutOfSpaceException {
        // Seven bits per byte, lowest group first, with the high bit set while more bytes follow:
        // 300 becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws ByteStringException.OutOfSpaceException {
        // Field 1 with wire type 2 gives 1<<3|2 = 0x0A.
        writeRawVarint64(fieldNumber << 3 | wireType);
    }

    public void writeInt64(int fieldNumber, long value) throws ByteStringException.OutOfSpaceException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    /** A negative value is sign-extended to ten bytes. */
    public void writeInt32(int fieldNumber, int value) throws ByteStringException.OutOfSpaceException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws ByteStringException.OutOfSpaceException {
        writeTag(fieldNumber, 0);
        writeRawByte((byte) (value ? 1 : 0));
    }

    public void writeBytes(int fieldNumber, byte[] value) throws ByteStringException.OutOfSpaceException {
        writeTag(fieldNumber, 2);
        writeRawVarint64(value.length);
        writeRawBytes(value);
    }

    public void writeString(int fieldNumber, String value) throws ByteStringException.OutOfSpaceException {
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeMessage(int fieldNumber, Message2 value) throws ByteStringException.OutOfSpaceException, OutputException {
        writeTag(fieldNumber, 2);
        // getSerializedSize recomputes the size through computeSize, so that must match what
        // writeTo then writes or the length prefix is wrong.
        writeRawVarint64(value.getSerializedSize());
        value.writeTo(this);
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type is left out because its three low bits never change the varint length.
        return computeUInt64SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        // Counts the seven-bit groups the same way writeRawVarint64 emits them, so 0 still takes
        // one byte.
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeInt32SizeNoTag(int value) {
        // Widening sign-extends, so any negative int counts as ten bytes, matching writeInt32.
        return computeUInt64SizeNoTag(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value.length) + value.length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeBytesSize(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeMessageSize(int fieldNumber, Message2 value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(size) + size;
    }

    /** Maps signed values to unsigned so that small negative numbers stay short: 0, -1, 1, -2 become 0, 1, 2, 3. */
    public static long zigZagEncode64(long value) {
        return (value << 1) ^ (value >> 63);
    }
}

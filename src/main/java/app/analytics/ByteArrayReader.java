/*
 * Reads from a slice of a byte array and enforces nested read limits. pushLimit sets a limit
 * counted from bufferStart, and recomputeBufferSizeAfterLimit shrinks bufferEnd to that limit
 * while remembering the hidden tail in bufferSizeAfterLimit.
 */
package app.analytics;

public final class ByteArrayReader extends VarintReader {

    public final byte[] buffer;
    public int bufferPos;
    public int bufferStart;
    public int bufferSizeAfterLimit;
    public int bufferEnd;
    public int currentLimit = Integer.MAX_VALUE;

    public ByteArrayReader(byte[] buffer, int offset, int length, boolean bufferIsImmutable) {
        super(null);
        this.buffer = buffer;
        bufferStart = offset;

        bufferEnd = offset + length;
        this.bufferPos = offset;
    }

    @Override
    public final int pushLimit(int byteLimit) throws ProtocolDecodeException {
        if (byteLimit < 0) {
            throw ProtocolDecodeException.negativeSize();
        } else {
            // Converts the relative limit to an offset from bufferStart: with 10 bytes already
            // read, a limit of 5 becomes 15, which must not exceed the current limit.
            byteLimit += bufferPos - bufferStart;
            int oldLimit = currentLimit;
            if (byteLimit > oldLimit) {
                throw ProtocolDecodeException.truncatedMessage();
            } else {
                currentLimit = byteLimit;
                recomputeBufferSizeAfterLimit();
                // The old limit is returned so the caller can restore it after the nested read.
                return oldLimit;
            }
        }
    }

    @Override
    public final int getBytesUntilLimit() {
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - (bufferPos - bufferStart);
    }

    public final void recomputeBufferSizeAfterLimit() {
        // Adds back bytes hidden by the previous limit before applying the new one; e.g. start 0,
        // end 100, limit 15 hides 85 bytes and sets bufferEnd to 15.
        bufferEnd += bufferSizeAfterLimit;
        int bufferEnd = this.bufferEnd;
        int newSize = bufferEnd - bufferStart;
        int limit = currentLimit;
        if (newSize > limit) {
            int oldSizeAfterLimit = newSize - limit;
            bufferSizeAfterLimit = oldSizeAfterLimit;
            this.bufferEnd = bufferEnd - oldSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    public ByteArrayReader(byte[] buffer, int offset, int length, boolean bufferIsImmutable, VarintReaderAccess marker) {
        this(buffer, offset, length, bufferIsImmutable);
    }
}

/*
 * Base for limited readers of encoded input, plus static ZigZag helpers that turn unsigned values
 * back into signed ones.
 */
package app.analytics;

public abstract class VarintReader {
    public VarintReader() {
    }

    public static VarintReader newInstance(byte[] buf, int off, int len, boolean isLite) {
        VarintReader reader = new ByteArrayReader(buf, off, len, false, null);
        try {
          // The limit is pushed to len right away, and a ProtocolDecodeException from it is
          // rethrown unchecked as IllegalArgumentException.
          reader.pushLimit(len);
        } catch (ProtocolDecodeException e) {
          throw new IllegalArgumentException(e);
        }
        return reader;
    }

    public VarintReader(VarintReaderAccess access) {
        this();
    }

    // ZigZag decoding of signed values
    public static long decodeZigZag64(long n) {
        // Example: 3 gives 1 ^ -1 = -2 and 4 gives 2 ^ 0 = 2, so odd inputs map to negatives and
        // even inputs to non-negatives.
        return n >>> 1 ^ -(n & 1);
    }
    public static int decodeZigZag32(int n) {
        return n >>> 1 ^ -(n & 1);
    }

    public abstract int pushLimit(int rawLimit) throws ProtocolDecodeException;
    public abstract int getBytesUntilLimit();
}

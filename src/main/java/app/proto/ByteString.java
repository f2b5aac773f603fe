package app.proto;

import java.nio.charset.Charset;

/** An immutable sequence of bytes; its hash code is computed once and cached. */
public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(ProtoInternal.EMPTY_BYTE_ARRAY);

    /** Cached hash code; 0 while it is not computed. */
    public int hash;

    /**
     * Checks that {@code beginIndex..endIndex} is a range of an array of {@code size} bytes and
     * returns its length.
     */
    public static int checkRange(int beginIndex, int endIndex, int size) {
        return app.analytics.ByteSequence.checkRange(beginIndex, endIndex, size);
    }

    public final int peekCachedHashCode() {
        return hash;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }

    public final String toStringUtf8() {
        return size() == 0 ? "" : toString2(ProtoInternal.UTF_8);
    }

    public abstract int size();

    public abstract byte byteAt(int index);

    public abstract ByteString substring(int beginIndex, int endIndex);

    public abstract String toString2(Charset charset);

    public abstract void writeTo(ByteOutput output) throws ByteStringException.WriteException;

    public abstract int partialHash(int h, int offset, int length);

    public abstract boolean isValidUtf8();

    @Override
    public abstract boolean equals(Object other);
}

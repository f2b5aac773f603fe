/*
 * Walks a ByteSequence from its first byte to its size, yielding each byte once. Callers can read
 * raw bytes or boxed Byte values.
 */
package app.analytics;

import java.util.NoSuchElementException;

/** Iterates over the bytes of a {@link ByteSequence}. */
public final class ByteSequenceIterator implements ByteIterator {
    public final ByteSequence sequence;
    public final int limit;
    public int position;

    public ByteSequenceIterator(ByteSequence sequence) {
        this.sequence = sequence;
        // The size is read only once, so the walk covers the bytes present at construction.
        this.limit = sequence.size();
    }

    @Override
    public final boolean hasNext() {
        return position < limit;
    }

    @Override
    public final byte nextByte() {
        if (position >= limit) {
            throw new NoSuchElementException();
        }
        // The unchecked read stays in range because position was just checked against limit.
        return sequence.byteAtUnchecked(position++);
    }

    @Override
    public final Byte next() {
        return nextByte();
    }
}

package app.analytics;

import java.util.Iterator;

/** Iterates over bytes without boxing them. */
public interface ByteIterator extends Iterator<Byte> {
    byte nextByte();
}

package app.analytics;

/** Copies a range of a byte array into a new array. */
public interface ByteArrayCopier {
    byte[] copyFrom(byte[] bytes, int offset, int size);
}

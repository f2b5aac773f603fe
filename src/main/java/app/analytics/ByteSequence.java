package app.analytics;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Locale;

/**
 * Immutable sequence of bytes.
 */
public abstract class ByteSequence implements Serializable, Iterable<Byte> {

  /** Empty {@code ByteSequence}. */
  public static final ByteSequence EMPTY = new ByteArrayLiteral(ByteUtils.EMPTY_BYTES);

  /** Copies byte ranges; the implementation depends on whether this runs on an Android device. */
  public static final ByteArrayCopier BYTE_ARRAY_COPIER =
      AndroidPlatform.isOnAndroidDevice() ? new SystemByteArrayCopier(null) : new ArraysByteArrayCopier(null);

  /** Cached hash value; zero while it has not been computed. */
  public int hash = 0;

  static {
    new ListComparator();
  }

  public static int unsignedByte(byte value) {
    return toInt(value);
  }

  /**
   * Checks that the given range is within the bounds of an array with the given length and
   * returns the length of the range.
   */
  public static int checkRange(int offset, int endIndex, int arrayLength) {
    int length = endIndex - offset;
    if ((offset | endIndex | length | (arrayLength - endIndex)) < 0) {
      if (offset < 0) {
        throw new IndexOutOfBoundsException(
            new StringBuilder(32).append("Beginning index: ").append(offset).append(" < 0").toString());
      }
      if (endIndex < offset) {
        throw new IndexOutOfBoundsException(
            new StringBuilder(66)
                .append("Beginning index larger than ending index: ")
                .append(offset)
                .append(", ")
                .append(endIndex)
                .toString());
      }
      // endIndex >= length
      throw new IndexOutOfBoundsException(
          new StringBuilder(37).append("End index: ").append(endIndex).append(" >= ").append(arrayLength).toString());
    }
    return length;
  }

  /**
   * Copies the UTF-8 encoding of a string into a new {@code ByteSequence}.
   *
   * @param value source string
   * @return new {@code ByteSequence} backed by the encoded bytes
   */
  public static ByteSequence copyFromUtf8(String value) {
    return new ByteArrayLiteral(value.getBytes(ByteUtils.UTF8));
  }

  public static OutputBuffer newOutput(int initialCapacity) {
    return new OutputBuffer(initialCapacity, null);
  }

  /**
   * Copies the given bytes into a {@code ByteSequence}.
   *
   * @param bytes source array
   * @param offset offset in source array
   * @param size number of bytes to copy
   * @return new {@code ByteSequence}
   */
  public static ByteSequence copyFrom(byte[] bytes, int offset, int size) {
    checkRange(offset, offset + size, bytes.length);
    return new ByteArrayLiteral(BYTE_ARRAY_COPIER.copyFrom(bytes, offset, size));
  }

  public final int getCachedHash() {
    return hash;
  }

  @Override
  public final int hashCode() {
    int h = this.hash;
    if (h == 0) {
      int size = size();
      h = partialHash(size, 0, size);
      // zero marks a hash that is not computed yet
      if (h == 0) {
        h = 1;
      }
      this.hash = h;
    }
    return h;
  }

  @Override
  public Iterator iterator() {
    return new ByteSequenceIterator(this);
  }

  public final String toStringUtf8() {
    Charset charset = ByteUtils.UTF8;
    if (size() == 0) {
      return "";
    }
    return toStringInternal(charset);
  }

  @Override
  public final String toString() {
    return String.format(Locale.ROOT, "<ByteString@%s size=%d contents=\"%s\">",
        Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size()),
        size() <= 50 ? ByteEscaper.escape(this) : String.valueOf(ByteEscaper.escape(substring(0, 47))).concat("..."));
  }

  public static int toInt(byte value) {
    return value & 0xff;
  }

  /**
   * Gets the number of bytes.
   *
   * @return size in bytes
   */
  public abstract int size();

  @Override
  public abstract boolean equals(Object obj);

  public abstract ByteSequence substring(int beginIndex, int endIndex);

  public abstract int partialHash(int h, int offset, int length);

  public abstract void writeToInternal(ByteSink target)
      throws ProtocolExceptions.CodecException;

  public abstract byte byteAt(int index);

  public abstract byte byteAtUnchecked(int index);

  public abstract String toStringInternal(Charset charset);

  public abstract boolean isWellFormed();
}

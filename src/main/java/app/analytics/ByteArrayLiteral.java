/*
 * Immutable byte string backed by a whole array, where getOffset() returns 0 and can be overridden
 * to shift the window. Equality, hashing, substring, UTF-8 checks and output read the array
 * through getOffset() and size(). Comparison against other ByteString kinds falls back to their
 * own equals.
 */
package app.analytics;

import java.nio.charset.Charset;
import java.util.Objects;

public class ByteArrayLiteral extends ByteSequenceBase {
  /**
   * The constructor assigns the caller's array directly, so later writes by the caller show
   * through.
   */
  public final byte[] bytes;

  public ByteArrayLiteral(byte[] bytes) {
    Objects.requireNonNull(bytes);
    this.bytes = bytes;
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteString)) {
      return false;
    }

    if (size() != ((ByteString) o).size()) {
      return false;
    }
    // Two empty strings of any kind are equal without reading any bytes.
    if (size() == 0) {
      return true;
    }
    if (o instanceof ByteArrayLiteral) {
      ByteArrayLiteral other = (ByteArrayLiteral) o;

      // If we know the hash codes and they are not equal, we know the byte
      // strings are not equal.
      int thisHash = getCachedHash();
      int thatHash = other.getCachedHash();
      // Zero is treated as unknown here, so the shortcut applies only when both sides report a
      // nonzero hash.
      if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
        return false;
      }

      return rangeEqualsAbstract(other, 0, size());
    } else {
      // Return comparison with roles reversed.
      return o.equals(this);
    }
  }

  @Override
  public final ByteString substring(int beginIndex, int endIndex) {
    final int length = checkRange(beginIndex, endIndex, size());

    // An empty range returns the shared EMPTY instance instead of a new view.
    if (length == 0) {
      return ByteString.EMPTY;
    }

    // The view starts at beginIndex plus this string's own offset; for example, with offset 0,
    // substring(2, 5) covers array indices 2..4 with length 3.
    return new BoundedByteString(bytes, getOffset() + beginIndex, length);
  }

  @Override
  public final boolean rangeEqualsAbstract(ByteString other, int offset, int length) {
    // Compares this string's first length bytes with other's bytes from offset onward, and checks
    // both bounds before reading.
    if (length > size()) {
      StringBuilder builder = new StringBuilder(40);
      builder.append("Length too large: ");
      builder.append(length);
      builder.append(size());
      throw new IllegalArgumentException(builder.toString());
    }
    if (offset + length > other.size()) {
      StringBuilder builder = new StringBuilder(59);
      builder.append("Ran off end of other: ");
      builder.append(offset);
      builder.append(", ");
      builder.append(length);
      builder.append(", ");
      builder.append(other.size());
      throw new IllegalArgumentException(builder.toString());
    }

    if (other instanceof ByteArrayLiteral) {
      ByteArrayLiteral lbsOther = (ByteArrayLiteral) other;
      // Optimized, direct byte access

      byte[] thisBytes = bytes;
      byte[] thatBytes = lbsOther.bytes;
      // Walks both arrays in step, this one from its start and the other from its start plus
      // offset.
      for (int thisIndex = getOffset(), thatIndex = lbsOther.getOffset() + offset;
          thisIndex < getOffset() + length;
          thisIndex++, thatIndex++) {
        if (thisBytes[thisIndex] != thatBytes[thatIndex]) {
          return false;
        }
      }
      return true;
    }

    // Generic path: take matching slices of both sides and let their equals decide.
    return other.substring(offset, offset + length).equals(substring(0, length));
  }

  @Override
  public final int partialHash(int h, int offset, int length) {
    // Continues a rolling hash from seed h over the given slice of this string's window.
    return ByteUtils.hashWithSeed(h, bytes, getOffset() + offset, length);
  }

  @Override
  public final void writeTo(ByteSink output) throws ProtocolExceptions.CodecException {
    output.write(bytes, getOffset(), size());
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  public final String toStringInternal(Charset charset) {
    return new String(bytes, getOffset(), size(), charset);
  }

  @Override
  public final boolean isValidUtf8() {
    int offset = getOffset();
    return app.proto.Utf8Utils.isValidUtf8Range(bytes, offset, offset + size());
  }

  public int getOffset() {
    return 0;
  }

  @Override
  public byte byteAtUnchecked(int index) {
    return bytes[index];
  }
}

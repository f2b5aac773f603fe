/*
 * Base for UTF-8 validation, encoding and decoding strategies; isValid accepts a range only when
 * the partial check ends in state 0.
 */
package app.analytics;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
  public final boolean isValid(byte[] bytes, int offset, int limit) {
    return partialIsValidUtf8(0, bytes, offset, limit) == 0;
  }

  public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

  public abstract int encodeUtf8Array(CharSequence in, byte[] out, int offset, int length);

  public abstract void encodeUtf8(CharSequence in, ByteBuffer out);

  /** Encodes {@code in} at the position of {@code out} and moves the position past the bytes written. */
  public final void encodeUtf8Default(CharSequence in, ByteBuffer out) {
    if (out.hasArray()) {
      int offset = out.arrayOffset();
      // Array-backed buffers are encoded in place; encodeUtf8Array returns an absolute array
      // index, so the array offset is subtracted to get the new position.
      int end = encodeUtf8Array(in, out.array(), offset + out.position(), out.remaining());
      out.position(end - offset);
    } else {
      // Other buffers use a scratch array of 3 bytes per char (4 chars need 12 bytes), and only
      // the bytes actually written are copied.
      byte[] encoded = new byte[3 * in.length()];
      out.put(encoded, 0, encodeUtf8Array(in, encoded, 0, encoded.length));
    }
  }

  public abstract String decodeBytes(byte[] bytes, int offset, int length) throws
      ProtocolDecodeException;
}

package app.proto;

import app.analytics.ProtocolDecodeException;
import app.analytics.Utf8Processor;

import java.nio.ByteBuffer;

/**
 * A {@link Utf8Processor} that works directly on byte arrays.
 */
public final class UnsafeUtf8Processor extends Utf8Processor {
  /**
   * Returns 0 when the range is complete, valid UTF-8 and -1 when it is malformed. A lead byte of
   * a 2-byte sequence at the very end is returned as is, so lead 0xC3 returns -61, never -1 or 0.
   * Other cut-off sequences get the result of Utf8Utils.partialValidate. An empty or all-ASCII
   * range returns 0.
   */
  @Override
  public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
    int offset = index;

    // Skip leading ASCII bytes.
    // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
    while (offset < limit && bytes[offset] >= 0) {
      offset++;
    }
    if (offset >= limit) {
      // The whole buffer was ASCII.
      return 0;
    }

    while (offset < limit) {
      int byte1;
      // Bytes are signed, so anything >= 0x80 reads as negative. Continuation bytes 0x80..0xBF are
      // -128..-65, which is why "> (byte) 0xBF" means "not a continuation byte".
      byte1 = bytes[offset++];

      if (byte1 < 0) {
        if (byte1 < (byte) 0xE0) {
          // 2-byte sequences
          if (offset >= limit) {
            return byte1;
          }

          // Leads 0xC0 and 0xC1 could only encode ASCII in two bytes (overlong), so they are
          // rejected.
          if (byte1 < (byte) 0xC2 || bytes[offset++] > (byte) 0xBF) {
            return -1;
          }
        } else if (byte1 < (byte) 0xF0) {
          // 3-byte sequences
          if (offset >= limit - 1) {
            // Fewer than two bytes follow the lead, so the unfinished tail is checked separately.
            return Utf8Utils.partialValidate(bytes, offset, limit);
          }

          byte byte2;
          // E0 with a second byte below A0 is overlong. ED with a second byte from A0 up encodes
          // surrogates D800..DFFF.
          if ((byte2 = bytes[offset++]) > (byte) 0xBF
              || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
              // Reject surrogates
              || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
              || bytes[offset++] > (byte) 0xBF) {
            return -1;
          }
        } else {
          // 4-byte sequences
          if (offset >= limit - 2) {
            return Utf8Utils.partialValidate(bytes, offset, limit);
          }

          // The shift test keeps the lead's low bits in bits 28-31 and offsets byte2 by 0x70. It
          // is nonzero for F0 with byte2 < 0x90 (overlong), for F4 with byte2 >= 0x90 (above
          // 0x10FFFF), and for any lead above F4. For example, F4 90 gives 0x40000000 >> 30 = 1.
          final byte byte2;

          // Reject overlong and out-of-range code points
          if ((byte2 = bytes[offset++]) > (byte) 0xBF
              || ((byte1 << 28) + (byte2 + (byte) 0x70)) >> 30 != 0
              || bytes[offset++] > (byte) 0xBF
              || bytes[offset++] > (byte) 0xBF) {
            return -1;
          }
        }
      }
    }

    return 0;
  }

  @Override
  public final String decodeBytes(byte[] bytes, int offset, int length) throws ProtocolDecodeException {
    if (!isValid(bytes, offset, offset + length)) {
      throw ProtocolDecodeException.invalidUtf8();
    }
    return new String(bytes, offset, length, ProtoInternal.UTF_8);
  }

  @Override
  public final void encodeUtf8(CharSequence in, ByteBuffer out) {
    encodeUtf8Default(in, out);
  }

  @Override
  public final int encodeUtf8Array(CharSequence in, byte[] out, int offset, int length) {
    int inLength = in.length();
    int arrayLimit = offset + length;
    int inIndex = 0;
    int outIndex = offset;

    // Optimize for the case where the array contains only ASCII characters.
    for (; inIndex < inLength && outIndex < arrayLimit; inIndex++, outIndex++) {
      // ASCII fast path. It stops at the first char >= 0x80 or when the output is full.
      char charAtOffset;
      if ((charAtOffset = in.charAt(inIndex)) >= 0x80) {
        break;
      }

      out[outIndex] = (byte) charAtOffset;
    }

    // All input fitted as ASCII. For "abc" written at offset 5 this returns 8.
    if (inIndex == inLength) {
      // Since this expression is evaluated once the loop above completes, outIndex will be equal
      // to (offset + inLength). This isn't true in the general case below, where not all bytes
      // will be encoded through quick case above.
      return outIndex;
    }

    char c;
    // Each branch also checks room in out. A char that does not fit falls through to the final
    // else.
    for (; inIndex < inLength; inIndex++) {
      c = in.charAt(inIndex);
      if (c < 0x80 && outIndex < arrayLimit) {
        out[outIndex++] = (byte) c;
      } else if (c < 0x800 && outIndex <= arrayLimit - 2) { // 11 bits, two UTF-8 bytes
        out[outIndex++] = (byte) ((0xF << 6) | (c >>> 6));
        out[outIndex++] = (byte) (0x80 | (0x3F & c));
      } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
          && outIndex <= arrayLimit - 3) {
        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
        out[outIndex++] = (byte) ((0xF << 5) | (c >>> 12));
        // 0xF << 5 truncates to lead 0xE0. For example, c = 0x20AC gives E2 82 AC.
        out[outIndex++] = (byte) (0x80 | (0x3F & (c >>> 6)));
        out[outIndex++] = (byte) (0x80 | (0x3F & c));
      } else if (outIndex <= arrayLimit - 4) { // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8 bytes
        // Reached for surrogates, and for a BMP char when 3 bytes don't fit but 4 do. The pair
        // check then rejects it as unpaired.
        final char low;
        // c is a surrogate.
        if (inIndex + 1 == inLength || !Character.isSurrogatePair(c, (low = in.charAt(++inIndex)))) {
          // Reading the low surrogate advances inIndex, so a valid pair consumes two chars in one
          // iteration.
          throw new UnpairedSurrogateException((inIndex - 1), inLength);
        }
        int codePoint = Character.toCodePoint(c, low);
        // 0xF << 4 truncates to lead 0xF0. For example, U+1F600 gives F0 9F 98 80. The 2-byte
        // branch works the same way: 0xE9 gives C3 A9.
        out[outIndex++] = (byte) ((0xF << 4) | (codePoint >>> 18));
        out[outIndex++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
        out[outIndex++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
        out[outIndex++] = (byte) (0x80 | (0x3F & codePoint));
      } else {
        // If we are surrogates and we're not a surrogate pair, always throw an
        // UnpairedSurrogateException instead of an ArrayOutOfBoundsException.
        if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
            && (inIndex + 1 == inLength
            || !Character.isSurrogatePair(c, in.charAt(inIndex + 1)))) {
          // An unpaired surrogate is reported in preference to running out of output space.
          throw new UnpairedSurrogateException(inIndex, inLength);
        }
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + outIndex);
      }
    }

    // This is the absolute index in out just past the last byte written, not a byte count.
    return outIndex;
  }
}

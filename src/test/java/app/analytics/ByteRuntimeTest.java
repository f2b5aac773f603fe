/*
 * Unit tests that pin down the byte-string and UTF-8 runtime: round trips, hashing and equality
 * across the two byte-string types, UTF-8 validity and surrogate handling, range checks on
 * substrings and outputs, byte ordering, zigzag decoding and reader limits. Each test builds small
 * known inputs and checks exact results or the exception thrown.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static app.analytics.ImmutableCollectionsTest.assertOutOfBounds;

import app.proto.LiteralByteString;
import app.proto.ProtoInternal;
import app.proto.UnpairedSurrogateException;
import app.proto.UnsafeUtf8Processor;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ByteRuntimeTest {
    /**
     * Covers UTF-8 lengths 1 to 4: h and spaces take one byte, é two, € three and the surrogate
     * pair four, 15 bytes in all.
     */
    static final String TEXT = "h\u00e9llo \u20ac \ud834\udd1e";

    /**
     * Reference encoding from the JDK that the runtime's output is compared against.
     */
    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void utf8RoundTripsAndHashesFollowTheRuntimeRule() throws Exception {
        ByteSequence bytes = ByteSequence.copyFromUtf8(TEXT);
        assertEquals(TEXT, bytes.toStringUtf8());
        assertEquals(utf8(TEXT).length, bytes.size());
        assertTrue(bytes.isWellFormed());
        assertEquals(ByteUtils.hashBytes(utf8(TEXT)), bytes.hashCode());
        assertEquals(ByteSequence.copyFromUtf8(TEXT), bytes);
        // Empty input hashes to 1 in all three places checked.
        assertEquals(1, ProtoInternal.hashCode(new byte[0]));
        assertEquals(1, ByteSequence.EMPTY.hashCode());
        assertEquals(1, app.proto.ByteString.EMPTY.hashCode());
        // The other byte-string type applies the same hash rule to the same bytes.
        assertEquals(ProtoInternal.hashCode(utf8(TEXT)), new LiteralByteString(utf8(TEXT)).hashCode());
        assertEquals(TEXT, new LiteralByteString(utf8(TEXT)).toStringUtf8());
        // Five bytes: h, the two bytes of é shown as octal escapes \303 \251, then the escaped
        // newline and quote.
        assertTrue(ByteSequence.copyFromUtf8("h\u00e9\n'").toString().endsWith("size=5 contents=\"h\\303\\251\\n\\'\">"));

        UnsafeUtf8Processor utf8 = new UnsafeUtf8Processor();
        byte[] out = new byte[20];
        // Encodes at offset 2 and returns the end index, 2 + 15 = 17, inside the 18-byte limit.
        int end = utf8.encodeUtf8Array(TEXT, out, 2, 18);
        assertArrayEquals(utf8(TEXT), java.util.Arrays.copyOfRange(out, 2, end));
        // Decodes from offset 2 with length end − 2 = 15.
        assertEquals(TEXT, utf8.decodeBytes(out, 2, end - 2));
        // 0xC3 starts a two-byte sequence that never finishes.
        assertFalse(new LiteralByteString(new byte[] {'a', (byte) 0xC3}).isValidUtf8());
        // ED A0 80 would encode the surrogate U+D800.
        assertFalse(ByteUtils.isValidUtf8Bytes(new byte[] {(byte) 0xED, (byte) 0xA0, (byte) 0x80}));
        // C0 80 is an overlong form of zero.
        assertFalse(ByteUtils.isValidUtf8Bytes(new byte[] {(byte) 0xC0, (byte) 0x80}));
        // A four-byte sequence cut off after three bytes.
        assertFalse(ByteUtils.isValidUtf8Bytes(new byte[] {(byte) 0xF0, (byte) 0x9D, (byte) 0x84}));
        // 0x28 is not a continuation byte.
        assertFalse(ByteUtils.isValidUtf8Bytes(new byte[] {(byte) 0xE2, (byte) 0x28}));
        try {
            // The first two of €'s three bytes; decoding must throw rather than return partial
            // text.
            utf8.decodeBytes(new byte[] {(byte) 0xE2, (byte) 0x82}, 0, 2);
            fail("cut-off UTF-8 was decoded");
        } catch (ProtocolDecodeException expected) {
        }
    }

    @Test
    public void substringsAndRangesAreCheckedAndStartWhereAsked() throws Exception {
        ByteString abcdef = (ByteString) ByteSequence.copyFromUtf8("abcdef");
        // End-exclusive: bytes 2, 3 and 4, which spell "cde".
        ByteString cde = abcdef.substring(2, 5);
        assertEquals("cde", cde.toStringUtf8());
        assertEquals(ByteSequence.copyFromUtf8("cde"), cde);
        assertEquals(ByteSequence.copyFromUtf8("cde").hashCode(), cde.hashCode());
        assertEquals("d", cde.substring(1, 2).toStringUtf8());
        // Indexes count from the substring's start, so index 2 is 'e'.
        assertEquals('e', cde.byteAt(2));
        // Compares all of cde against the three bytes of "xxcde" starting at 2.
        assertTrue(((ByteArrayLiteral) cde).rangeEqualsAbstract((ByteString) ByteSequence.copyFromUtf8("xxcde"), 2, 3));
        assertOutOfBounds(() -> cde.byteAt(3));
        assertOutOfBounds(() -> abcdef.substring(3, 2));
        assertOutOfBounds(() -> abcdef.substring(-1, 2));
        assertOutOfBounds(() -> abcdef.substring(0, 7));
        assertOutOfBounds(() -> ByteSequence.copyFrom(utf8("abcdef"), 4, 3));

        LiteralByteString literal = new LiteralByteString(utf8("abcdef"));
        app.proto.ByteString slice = literal.substring(2, 5);
        assertEquals(new LiteralByteString(utf8("cde")), slice);
        assertEquals(new LiteralByteString(utf8("cde")).hashCode(), slice.hashCode());
        assertTrue(((LiteralByteString) slice).rangeEquals(new LiteralByteString(utf8("xxcde")), 2, 3));
        assertOutOfBounds(() -> literal.substring(4, 7));
        try {
            ((LiteralByteString) slice).rangeEquals(literal, 4, 3);
            fail("a range past the other's end was compared");
        } catch (IllegalArgumentException expected) {
        }

        ListComparator order = new ListComparator();
        // Bytes compare unsigned: 0x01 sorts before 0xFF, even though 0xFF is -1 as a Java byte.
        assertTrue(order.compare(new ByteArrayLiteral(new byte[] {1}), new ByteArrayLiteral(new byte[] {(byte) 0xFF})) < 0);
        // "cde" sorts after its own prefix "cd".
        assertTrue(order.compare(cde, abcdef.substring(2, 4)) > 0);

        // An output of exactly three bytes, filled by cde and then built.
        OutputBuffer buffer = ByteSequence.newOutput(3);
        cde.writeToInternal(buffer.getOutput());
        assertEquals(cde, buffer.build());
        try {
            // Six bytes written into a five-byte output.
            abcdef.writeTo(ByteSequence.newOutput(5).getOutput());
            fail("wrote past the end of the output");
        } catch (ProtocolExceptions.OutOfSpaceException expected) {
        }
        try {
            // Nothing written into four bytes; build needs the output to be full.
            ByteSequence.newOutput(4).build();
            fail("built output that was not filled");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void unpairedSurrogatesAreRefused() {
        UnsafeUtf8Processor utf8 = new UnsafeUtf8Processor();
        // A lone high surrogate mid-string, a lone low one, and a high one at the end.
        for (String text : new String[] {"a\ud834b", "\udd1e", "ab\ud834"}) {
            try {
                utf8.encodeUtf8Array(text, new byte[16], 0, 16);
                fail("encoded " + text);
            } catch (UnpairedSurrogateException expected) {
            }
        }
        // A proper pair encodes to four bytes and fills the array; the return value is the end
        // index 4.
        assertEquals(4, utf8.encodeUtf8Array("\ud834\udd1e", new byte[4], 0, 4));
    }

    @Test
    public void readerLimitsCountFromItsOffset() throws Exception {
        // Zigzag as (n >>> 1) ^ -(n & 1): 1 gives -1, 3 gives 1 ^ -1 = -2, and all ones gives the
        // minimum.
        assertEquals(-1L, VarintReader.decodeZigZag64(1));
        assertEquals(Long.MAX_VALUE, VarintReader.decodeZigZag64(-2L));
        assertEquals(Long.MIN_VALUE, VarintReader.decodeZigZag64(-1L));
        assertEquals(-2, VarintReader.decodeZigZag32(3));
        assertEquals(Integer.MAX_VALUE, VarintReader.decodeZigZag32(-2));
        // Offset 2, length 5: five bytes remain until the limit.
        VarintReader reader = VarintReader.newInstance(new byte[9], 2, 5, false);
        assertEquals(5, reader.getBytesUntilLimit());
        // Pushing 3 returns 5 and narrows the remaining bytes to 3.
        assertEquals(5, reader.pushLimit(3));
        assertEquals(3, reader.getBytesUntilLimit());
        try {
            // 4 would reach past the current limit of 3.
            reader.pushLimit(4);
            fail("a limit past the current one was pushed");
        } catch (ProtocolDecodeException expected) {
        }
        try {
            reader.pushLimit(-1);
            fail("a negative limit was pushed");
        } catch (ProtocolDecodeException expected) {
        }
        ByteArrayReader read = new ByteArrayReader(new byte[9], 2, 5, false);
        // One byte past the offset of 2 has been read.
        read.bufferPos = 3;
        read.pushLimit(1);
        // The new limit counts from the position: 3 + 1 = 4.
        assertEquals("a limit pushed after a byte was read ends one byte on", 4, read.bufferEnd);
    }
}

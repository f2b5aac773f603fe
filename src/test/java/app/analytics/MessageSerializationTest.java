/*
 * Tests cover message serialization: a ConnectionOptions message is sized and then written into
 * exactly that many bytes. Further tests cover zig-zag encoding, deep copies, built messages and
 * their lists, an unknown-field schema written as plain fields and as a message set, and lists and
 * maps that can be frozen and copied. write() is the shared step. It sizes the buffer from
 * computeSize and requires the writer to end with no space left, so the size computation and the
 * writer must agree byte for byte.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.proto.ConnectionOptions;
import app.proto.FieldDescriptor;
import app.proto.Header;
import app.proto.ImmutableSmallSortedMap;
import app.proto.IntArrayList;
import app.proto.MapEntry;
import app.proto.Request2;
import app.proto.WireWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MessageSerializationTest {
    static byte[] write(ConnectionOptions options) throws Exception {
        byte[] bytes = new byte[options.computeSize()];
        WireWriter output = WireWriter.newInstance(bytes);
        options.writeTo(output);
        assertEquals(0, output.spaceLeft());
        return bytes;
    }

    static void assertThrowsUnsupported(Runnable change) {
        try {
            change.run();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void connectionOptionsWriteTheirSetFieldsInTheirComputedSize() throws Exception {
        // A message with no fields set writes zero bytes.
        assertEquals(0, write(new ConnectionOptions()).length);

        ConnectionOptions options = new ConnectionOptions();
        options.timestamp = 1_700_000_000_000L;
        // The accented character makes the UTF-8 byte length (3) differ from the char count (2),
        // which tests the size computation for strings.
        options.label = "h\u00e9";
        // The entries array holds a null element next to a real entry.
        options.entries = new MapEntry[] {new MapEntry(), null};
        options.header = new Header();
        options.request = new Request2();
        options.timeoutMillis = -1;
        options.codes = new int[] {1, -1};
        options.secure = true;
        options.signature = new byte[] {7};
        byte[] bytes = write(options);
        // The last 18 bytes are compared with a fixed expected tail, and the two bytes before the
        // tail are checked separately.
        byte[] tail = {(byte) 0xa0, 1, 1, (byte) 0xa0, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1, (byte) 0xc8, 1, 1};
        assertArrayEquals(tail, Arrays.copyOfRange(bytes, bytes.length - tail.length, bytes.length));
        assertEquals(0x78, bytes[bytes.length - tail.length - 2] & 0xff);
        assertEquals(1, bytes[bytes.length - tail.length - 1]);

        for (long value : new long[] {0, -1, 1, -30000, Long.MIN_VALUE, Long.MAX_VALUE}) {
            assertEquals(value, VarintReader.decodeZigZag64(WireWriter.zigZagEncode64(value)));
        }
        // Zig-zag maps a non-negative n to 2n, so 30000 becomes 60000.
        assertEquals(60000, WireWriter.zigZagEncode64(30000));

        // The copy must equal the original, hash the same and write the same bytes. Entries are
        // new objects, while the header is shared.
        ConnectionOptions copy = options.deepCopy();
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        assertArrayEquals(bytes, write(copy));
        assertNotSame(options.entries[0], copy.entries[0]);
        assertSame(options.header, copy.header);
        // If codes were shared, changing it would change both messages and they would stay equal.
        // The inequality shows the array was copied.
        copy.codes[0] = 2;
        assertNotEquals(options, copy);
    }

    @Test
    public void builtMessagesKeepTheirFieldsAndReportUnsetOnesAbsent() {
        EventBundleMessage.Builder builder = EventBundleMessage.newBuilder().addAllLongValues(Arrays.asList(1L, 2L));
        // first is built before more values are added, and it must keep only 1 and 2.
        EventBundleMessage first = builder.build();
        builder.addAllLongValues(Arrays.asList(3L)).addAllEvents(Arrays.asList(ProtoValue.newBuilder().setIndex(2).build()));
        EventBundleMessage second = builder.build();
        assertEquals(Arrays.asList(1L, 2L), first.getLongValues());
        assertEquals(0, first.getEventsCount());
        assertEquals(Arrays.asList(1L, 2L, 3L), second.getLongValues());
        assertEquals(2, second.getEvents(0).getIndex());
        assertEquals(0, second.getExtraLongValuesCount());
        // Lists read from a built message refuse additions.
        assertThrowsUnsupported(() -> second.getLongValues().add(4L));
        try {
            // A null element in addAll throws NullPointerException.
            builder.addAllLongValues(Arrays.asList(5L, null));
            fail();
        } catch (NullPointerException expected) {
        }

        AppSettings settings = AppSettings.getDefaultInstance().newBuilderForType().setName("n").build();
        assertTrue(settings.hasName());
        assertFalse(settings.hasDeviceInfo());
        assertFalse(AppSettings.getDefaultInstance().hasName());
        ExperimentConfig config = ExperimentConfig.newBuilder().setName("x").build();
        assertTrue(config.hasName());
        assertFalse(config.hasLevel());
        // A message built with nothing set maps to the default instance itself, not to an equal
        // copy.
        assertSame(ConsentSettings.getDefaultInstance(), new ToDefaultInstance().apply(ConsentSettings.newBuilder().build()));

        PageList pages = PageList.newBuilder().addItem(new PageItem.Builder()).addItem(new PageItem.Builder()).build();
        // getItem(1) returns the same object as the list view, not a new one.
        assertSame(pages.getItemsList().get(1), pages.getItem(1));
        assertTrue(EnumValidator.INSTANCE.isValid(4));
        assertFalse(FlagResolver.INSTANCE.isValid(7));
    }

    @Test
    public void unknownFieldsWriteAsFieldsAndAsMessageSet() throws Exception {
        UnknownFieldSetSchema schema = new UnknownFieldSetSchema();
        Object fields = schema.newBuilder();
        schema.addVarint(fields, 1, 150);
        schema.addLengthDelimited(fields, 2, (ByteString) ByteSequence.copyFromUtf8("hi"));
        // The buffer is sized by getSerializedSize, and checkNoSpaceLeft confirms the write filled
        // it exactly.
        byte[] bytes = new byte[schema.getSerializedSize(fields)];
        ProtocolExceptions output = ProtocolExceptions.newInstance(bytes);
        schema.writeTo(fields, output);
        output.checkNoSpaceLeft();
        assertArrayEquals(new byte[] {8, (byte) 0x96, 1, 0x12, 2, 'h', 'i'}, bytes);

        Object items = schema.newBuilder();
        schema.addLengthDelimited(items, 300, (ByteString) ByteSequence.copyFromUtf8("m"));
        byte[] set = new byte[schema.getSerializedSizeAsMessageSet(items)];
        schema.writeAsMessageSetTo(items, ProtocolExceptions.newInstance(set));
        assertArrayEquals(new byte[] {0x0b, 0x10, (byte) 0xac, 2, 0x1a, 1, 'm', 0x0c}, set);

        Object merged = schema.merge(fields, items);
        // The merged set writes the first set's 7 bytes plus 4 for the field taken from items.
        assertEquals(bytes.length + 4, schema.getSerializedSize(merged));
        // Merging with the empty default set returns the first set unchanged.
        assertSame(fields, schema.merge(fields, UnknownFieldSet.getDefaultInstance()));
        ConsentSettings message = ConsentSettings.newBuilder().build();
        schema.setToMessage(message, merged);
        assertSame(merged, schema.getFromMessage(message));
        // Freezing the message freezes the set attached to it, so later additions to merged are
        // refused.
        schema.makeImmutable(message);
        assertThrowsUnsupported(() -> schema.addVarint(merged, 3, 1));
    }

    /**
     * A test descriptor ordered by number, in which even numbers count as repeated fields.
     * compareTo casts, so it only compares Field instances.
     */
    static final class Field implements FieldDescriptor {
        final int number;

        Field(int number) {
            this.number = number;
        }

        @Override
        public boolean isRepeated() {
            return number % 2 == 0;
        }

        @Override
        public int compareTo(FieldDescriptor other) {
            return Integer.compare(number, ((Field) other).number);
        }
    }

    @Test
    public void listsAndMapsFreezeAndCopy() {
        IntArrayList ints = new IntArrayList();
        ints.addInt(5);
        // add(0, 4) inserts in front, which gives [4, 5].
        ints.add(0, 4);
        assertEquals(Arrays.asList(4, 5), ints);
        // The copy is taken before freezing, so it stays writable and can take ints' elements.
        IntArrayList copy = (IntArrayList) ints.mutableCopyWithCapacity(4);
        ints.makeImmutable();
        copy.addAll(ints);
        assertEquals(Arrays.asList(4, 5, 4, 5), copy);
        assertThrowsUnsupported(() -> ints.addInt(1));

        // With one array slot, the lowest field, 2, is the array entry and the others sit in
        // overflow. Freezing wraps the lists of repeated (even) fields so they refuse changes,
        // while field 3's list stays a plain ArrayList.
        ImmutableSmallSortedMap fields = new ImmutableSmallSortedMap(1);
        for (int number : new int[] {4, 2, 3}) {
            fields.put(new Field(number), new ArrayList<>(List.of(number)));
        }
        fields.makeImmutable();
        assertThrowsUnsupported(() -> ((List<Object>) fields.getArrayEntryAt(0).getValue()).add(1));
        for (java.util.Map.Entry<FieldDescriptor, Object> entry : fields.getOverflowEntries()) {
            assertEquals(((Field) entry.getKey()).number != 3, entry.getValue().getClass() != ArrayList.class);
        }
        // Once frozen, the map refuses new keys.
        assertThrowsUnsupported(() -> fields.put(new Field(1), List.of()));

        ProtoMap<String, String> frozen = new ProtoMap<>();
        frozen.put("a", "1");
        frozen.makeImmutable();
        ProtoMap<String, String> extra = new ProtoMap<>();
        extra.put("b", "2");
        LiteMapHelper maps = new LiteMapHelper();
        // Merging into a frozen map gives a new map that holds both entries.
        ProtoMap<?, ?> merged = (ProtoMap<?, ?>) maps.mergeFrom(frozen, extra);
        assertNotSame(frozen, merged);
        assertEquals(2, merged.size());
        // Merging an empty map returns the frozen map itself.
        assertSame(frozen, maps.mergeFrom(frozen, new ProtoMap<>()));
        assertEquals(0, maps.computeElementSize(1, new ProtoMap<>(), null));
    }
}

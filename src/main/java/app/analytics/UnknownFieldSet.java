/*
 * Collects fields that the message type does not know, as parallel arrays of tags and values. A
 * value is a Long for a varint or a ByteString for length-delimited data. The fields are written
 * back either as plain fields or as message-set items. Each size method must match its writer byte
 * for byte, because the array output only checks for overflow and, through checkNoSpaceLeft, that
 * the array was filled. New sets start mutable; makeImmutable blocks later adds, and merge always
 * returns a new mutable set.
 */
package app.analytics;

import java.util.Arrays;

/** The fields of a message that its type does not know, kept as tags and values to be written back. */
public final class UnknownFieldSet {
    /**
     * A shared empty set that is created immutable, so any add on it throws.
     */
    private static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);

    /**
     * How many slots of tags and values are in use; the arrays can be longer than this.
     */
    private int count;
    private int[] tags;
    private Object[] values;
    private boolean isMutable;

    private UnknownFieldSet(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldSet newInstance() {
        // Room for 8 fields before the first growth.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /** A new set with the fields of first followed by those of second. */
    public static UnknownFieldSet merge(UnknownFieldSet first, UnknownFieldSet second) {
        // Neither input is changed. Fields of first come before fields of second: merging 2 fields
        // with 1 gives count 3, and the second set's field goes to slot 2.
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldSet(count, tags, values, true);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    /** tag is the field number shifted left by 3, with wire type 0. */
    public void addVarint(int tag, long value) {
        store(tag, value);
    }

    /** tag is the field number shifted left by 3, with wire type 2. */
    public void addLengthDelimited(int tag, ByteString value) {
        store(tag, value);
    }

    private void store(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        // Grows to count*2+1 when full: 8 becomes 17, and a zero-length array from merging two
        // empty sets becomes 1.
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2 + 1);
            values = Arrays.copyOf(values, count * 2 + 1);
        }
        tags[count] = tag;
        values[count++] = value;
    }

    /**
     * The sum of each tag varint and each value's encoding. For tag 8 with the Long 300, that is 1
     * + 2 = 3 bytes.
     */
    public int getSerializedSize() {
        int size = 0;
        for (int i = 0; i < count; i++) {
            size += varintSize(tags[i]);
            if (values[i] instanceof Long) {
                // A negative Long takes 10 bytes, because varintSize shifts without sign.
                size += varintSize((Long) values[i]);
            } else {
                // Any value that is not a Long is treated as a ByteString and counted as a length
                // varint plus its bytes: 5 bytes cost 1 + 5.
                int length = ((ByteString) values[i]).size();
                size += varintSize(length) + length;
            }
        }
        return size;
    }

    /**
     * Writes the fields in the same order and layout that getSerializedSize counts.
     */
    public void writeTo(ProtocolExceptions output) throws ProtocolExceptions.CodecException {
        for (int i = 0; i < count; i++) {
            writeVarint(output, tags[i]);
            if (values[i] instanceof Long) {
                writeVarint(output, (Long) values[i]);
            } else {
                ByteString value = (ByteString) values[i];
                writeVarint(output, value.size());
                value.writeTo(output);
            }
        }
    }

    /** Each field, all length-delimited, as a message-set item: group 1 holding type id 2 and message 3. */
    public int getSerializedSizeAsMessageSet() {
        int size = 0;
        for (int i = 0; i < count; i++) {
            // Every value must be a ByteString here; a Long value makes the cast throw
            // ClassCastException.
            int length = ((ByteString) values[i]).size();
            // The 4 is the four one-byte tags: start group 11, type id 16, message 26 and end
            // group 12. The field number, tag >>> 3, serves as the type id.
            size += 4 + varintSize(tags[i] >>> 3) + varintSize(length) + length;
        }
        return size;
    }

    /**
     * Writes each item in the layout that getSerializedSizeAsMessageSet counts, so the two must
     * change together.
     */
    public void writeAsMessageSetTo(ProtocolExceptions output) throws ProtocolExceptions.CodecException {
        for (int i = 0; i < count; i++) {
            ByteString value = (ByteString) values[i];
            writeVarint(output, 1 << 3 | 3);
            writeVarint(output, 2 << 3);
            writeVarint(output, tags[i] >>> 3);
            writeVarint(output, 3 << 3 | 2);
            writeVarint(output, value.size());
            value.writeTo(output);
            writeVarint(output, 1 << 3 | 4);
        }
    }

    /**
     * Counts 7 bits per byte: 127 needs 1 byte, 128 and 300 need 2. The unsigned shift makes any
     * negative value take 10 bytes.
     */
    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /**
     * Writes 7-bit groups, lowest first, with the high bit set on every byte but the last: 300
     * becomes 0xAC 0x02.
     */
    static void writeVarint(ProtocolExceptions output, long value) throws ProtocolExceptions.CodecException {
        // Ten bytes are enough for any 64-bit value.
        byte[] bytes = new byte[10];
        int n = 0;
        while ((value & ~0x7FL) != 0) {
            bytes[n++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        bytes[n++] = (byte) value;
        output.write(bytes, 0, n);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet set = (UnknownFieldSet) other;
        // Only the used slots are compared, so spare capacity and mutability make no difference;
        // values are compared with equals.
        return count == set.count
                && Arrays.equals(tags, 0, count, set.tags, 0, count)
                && Arrays.equals(values, 0, count, set.values, 0, count);
    }

    @Override
    public int hashCode() {
        // Hashes only the used slots, in line with equals, so two equal sets with different
        // capacity give the same hash.
        return 31 * Arrays.hashCode(Arrays.copyOf(tags, count)) + Arrays.hashCode(Arrays.copyOf(values, count));
    }
}

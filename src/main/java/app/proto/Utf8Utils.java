package app.proto;

/** UTF-8 validation of byte arrays. */
public final class Utf8Utils {
    /** Result of a validation that ended on a malformed sequence. */
    public static final int MALFORMED = -1;

    public static final UnsafeUtf8Processor PROCESSOR = new UnsafeUtf8Processor();

    public static boolean isValidUtf8(byte[] bytes) {
        return PROCESSOR.isValid(bytes, 0, bytes.length);
    }

    /** Whether {@code bytes[start..end)} is complete, well-formed UTF-8. */
    public static boolean isValidUtf8Range(byte[] bytes, int start, int end) {
        return PROCESSOR.isValid(bytes, start, end);
    }

    /**
     * The state of a sequence cut off by {@code limit}, whose lead byte is at {@code index - 1}:
     * {@link #MALFORMED} if the bytes present can't start a sequence, else the bytes present
     * packed into an int (lead byte lowest), which is never 0.
     */
    public static int partialValidate(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        if (lead > (byte) 0xF4) {
            return MALFORMED;
        }
        int state = lead;
        for (int i = index, shift = 8; i < limit; i++, shift += 8) {
            if (bytes[i] > (byte) 0xBF) {
                return MALFORMED;
            }
            state ^= bytes[i] << shift;
        }
        return state;
    }
}

package app.measurement;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/** Conversions between engine values and message fields. */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    /** The bits as 64-bit words, bit i in word i / 64 at position i % 64. */
    public static List<Long> bitSetToLongs(BitSet bits) {
        List<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }
}

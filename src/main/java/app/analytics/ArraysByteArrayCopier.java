/*
 * Copies size bytes starting at offset into a new array, and ignores the constructor argument.
 */
package app.analytics;

import java.util.Arrays;

/** Copies with {@link Arrays#copyOfRange}. */
public final class ArraysByteArrayCopier implements ByteArrayCopier {
    public ArraysByteArrayCopier(ByteStringAccess access) {
    }

    @Override
    public final byte[] copyFrom(byte[] bytes, int offset, int size) {
        // Arrays.copyOfRange pads with zeros when offset + size runs past the end of the array.
        return Arrays.copyOfRange(bytes, offset, offset + size);
    }
}

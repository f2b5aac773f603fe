package app.analytics;

import java.io.IOException;

/** Encoded output: writes bytes into a fixed array; {@link #checkNoSpaceLeft} tells that it was filled. */
public abstract class ProtocolExceptions extends ByteSink {

    /** Thrown when writing encoded output fails. */
    public static class CodecException extends IOException {
        public CodecException(String message) {
            super(message);
        }
    }

    /** Thrown when the output array has no room for what is written. */
    public static class OutOfSpaceException extends CodecException {
        public OutOfSpaceException(String message) {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + message);
        }
    }

    public static ProtocolExceptions newInstance(byte[] buffer) {
        return new ArrayOutput(buffer);
    }

    public abstract int spaceLeft();

    public final void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    static final class ArrayOutput extends ProtocolExceptions {
        final byte[] buffer;
        int position;

        ArrayOutput(byte[] buffer) {
            this.buffer = buffer;
        }

        @Override
        public final void write(byte[] value, int offset, int length) throws OutOfSpaceException {
            if (length > spaceLeft()) {
                throw new OutOfSpaceException("Pos: " + position + ", limit: " + buffer.length + ", len: " + length);
            }
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        }

        @Override
        public final int spaceLeft() {
            return buffer.length - position;
        }
    }
}

package app.proto;

import java.io.IOException;

/** The failures of encoded output. */
public class ByteStringException {

    /** Thrown when writing encoded output fails. */
    public static class WriteException extends IOException {
        public WriteException(String message) {
            super(message);
        }
    }

    /** Thrown when the output has no room for what is written. */
    public static class OutOfSpaceException extends WriteException {
        public OutOfSpaceException(String message) {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + message);
        }
    }
}

/*
 * A checked IOException for bad encoded input, with one factory method for each common failure: a
 * negative length, input that ends in the middle of a field, and invalid UTF-8.
 */
package app.analytics;

import java.io.IOException;

/** Thrown when encoded protocol data is malformed or cut short. */
public class ProtocolDecodeException extends IOException {
    public ProtocolDecodeException(String description) {
        super(description);
    }

    /**
     * Each factory only builds a new exception; the caller must throw it.
     */
    public static ProtocolDecodeException negativeSize() {
        return new ProtocolDecodeException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static ProtocolDecodeException truncatedMessage() {
        return new ProtocolDecodeException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static ProtocolDecodeException invalidUtf8() {
        return new ProtocolDecodeException("Protocol message had invalid UTF-8.");
    }
}

package app.proto;

import java.io.IOException;

/** Thrown when a message cannot be written. */
public class OutputException extends IOException {
    public OutputException(String message) {
        super(message);
    }
}

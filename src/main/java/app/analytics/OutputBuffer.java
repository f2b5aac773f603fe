/*
 * Pairs a fixed-size byte array with a ProtocolExceptions writer over it; build runs the writer's
 * remaining-space check, then wraps the same array as a ByteString.
 */
package app.analytics;

public final class OutputBuffer {

    public final ProtocolExceptions getOutput() {

        return output;

    }

    public final byte[] buffer;
    public final ProtocolExceptions output;

    public OutputBuffer(int size) {

        buffer = new byte[size];

        output = ProtocolExceptions.newInstance(buffer);

    }

    public final ByteString build() {

        output.checkNoSpaceLeft();

        return new ByteArrayLiteral   (buffer);

    }

    public OutputBuffer(int size, ByteStringAccess access) {

        this(size);

    }

}

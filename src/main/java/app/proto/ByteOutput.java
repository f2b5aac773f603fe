package app.proto;

/** Destination for the bytes of a {@link ByteString}. */
public abstract class ByteOutput {
    public abstract void writeBytes(byte[] value, int offset, int length) throws ByteStringException.WriteException;
}

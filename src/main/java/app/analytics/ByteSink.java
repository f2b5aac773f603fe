package app.analytics;

/**
 * Destination for ranges of bytes.
 */
public abstract class ByteSink {

  public abstract void write(byte[] string, int i, int offset) throws ProtocolExceptions.CodecException;
}

package app.analytics;

public abstract class ByteSequenceBase extends ByteString {
  public abstract boolean rangeEqualsAbstract(ByteString other, int offset, int length);
}

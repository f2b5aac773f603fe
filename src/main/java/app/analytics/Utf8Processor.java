package app.analytics;

public abstract class Utf8Processor {
  public final boolean isValid(byte[] bytes, int offset, int length) {
    return partialHash(0, bytes, offset, length) == 0;
  }

  public abstract int partialHash(int state, byte[] bytes, int offset, int length);

  public abstract int encodeInto(CharSequence in, byte[] out, int offset, int length);

  public abstract String decodeBytes(byte[] bytes, int offset, int length) throws
      MalformedUtf8Exception;
}

/*
 * Declares operations over two type parameters: reading a T from a message and storing one back,
 * building values through a B from newBuilder with addVarint and addLengthDelimited, and attaching
 * a B to a message. It also merges two T values, measures their serialized size normally or as a
 * message set, writes them to the given target, and freezes a message with makeImmutable.
 */
package app.analytics;

public abstract class ByteWriter<T, B> {

  public abstract T getFromMessage(Object message);
  public abstract void writeTo(T target, ProtocolExceptions unknown) throws ProtocolExceptions.CodecException;
  public abstract void writeAsMessageSetTo(T fieldNumber, ProtocolExceptions input)
      throws ProtocolExceptions.CodecException;
  public abstract void addVarint(B fieldNumber, int tag, long target);
  public abstract void addLengthDelimited(B fieldNumber, int tag, ByteString value);
  public abstract void setBuilderToMessage(Object fieldNumber, B value);
  public abstract void setToMessage(Object source, T target);


  public abstract T merge(T leftUnknown, T rightUnknown);

  public abstract B newBuilder();
  public abstract int getSerializedSize(T message);
  public abstract int getSerializedSizeAsMessageSet(T fieldNumber);
  public abstract void makeImmutable(Object g);
}

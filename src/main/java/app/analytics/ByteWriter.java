package app.analytics;

public abstract class ByteWriter<T, B> {

  public abstract T readField(Object limit);
  public abstract void writeTo(T target, CodedReader unknown) throws ProtocolExceptions.CodecException;
  public abstract void readFrom(T fieldNumber, CodedReader input)
      throws ProtocolExceptions.CodecException;
  public abstract void writeFixed64(B fieldNumber, int tag, long target);
  public abstract void writeBytes(B fieldNumber, int tag, ByteSequence value);
  public abstract void writeMessage(Object fieldNumber, B value);
  public abstract void writeGroup(Object source, T target);


  public abstract T merge(T leftUnknown, T rightUnknown);

  public abstract B newBuilder();
  public abstract int tagSize(T message);
  public abstract int sizeOf(T fieldNumber);
  public abstract void writeBool(Object g);
}

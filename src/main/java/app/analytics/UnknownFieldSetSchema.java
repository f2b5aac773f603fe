/*
 * Connects the unknownFields field of GeneratedMessage to the generic ByteWriter schema. It reads,
 * replaces, freezes, sizes, writes and merges the UnknownFieldSet stored on each message. A
 * builder is just a new UnknownFieldSet, so setting a builder and setting a final value both store
 * the set on the message. Field numbers become wire tags by shifting left three bits, with the
 * wire type in the low bits.
 */
package app.analytics;

public final class UnknownFieldSetSchema extends ByteWriter {

  public static void setUnknownFields(Object message, UnknownFieldSet unknownFields) {
    ((GeneratedMessage) message).unknownFields = unknownFields;
  }

  @Override
  public final void makeImmutable(Object message) {
    ((GeneratedMessage) message).unknownFields.makeImmutable();
  }

  @Override
  public final Object getFromMessage(Object message) {
    return ((GeneratedMessage) message).unknownFields;
  }

  @Override
  public final int getSerializedSize(Object unknownFields) {
    return ((UnknownFieldSet) unknownFields).getSerializedSize();
  }

  @Override
  public final int getSerializedSizeAsMessageSet(Object unknownFields) {
    return ((UnknownFieldSet) unknownFields).getSerializedSizeAsMessageSet();
  }

  @Override
  public final Object newBuilder() {
    return UnknownFieldSet.newInstance();
  }

  @Override
  public final void setBuilderToMessage(Object message, Object unknownFields) {
    setUnknownFields(message, (UnknownFieldSet) unknownFields);
  }

  /**
   * For example, field 5 becomes tag 5 << 3 | 2 = 42.
   */
  @Override
  public final void addLengthDelimited(Object unknownFields, int number, ByteString value) {
    // Tag with wire type 2 (length-delimited).
    ((UnknownFieldSet) unknownFields).addLengthDelimited(number << 3 | 2, value);
  }

  @Override
  public final void writeTo(Object unknownFields, ProtocolExceptions output)
      throws ProtocolExceptions.CodecException {
    ((UnknownFieldSet) unknownFields).writeTo(output);
  }

  /**
   * Varints use wire type 0, so the tag is only the shifted number; field 3 gives tag 24.
   */
  @Override
  public final void addVarint(Object unknownFields, int number, long value) {
    ((UnknownFieldSet) unknownFields).addVarint(number << 3, value);
  }

  @Override
  public final void setToMessage(Object message, Object unknownFields) {
    setUnknownFields(message, (UnknownFieldSet) unknownFields);
  }

  @Override
  public final Object merge(Object target, Object other) {
    UnknownFieldSet unknownFields = (UnknownFieldSet) target;
    UnknownFieldSet source = (UnknownFieldSet) other;
    // Merging in the default set returns the target unchanged and skips the merge work.
    if (source.equals(UnknownFieldSet.getDefaultInstance())) {
      return unknownFields;
    }
    return UnknownFieldSet.merge(unknownFields, source);
  }

  @Override
  public final void writeAsMessageSetTo(Object unknownFields, ProtocolExceptions output)
      throws ProtocolExceptions.CodecException {
    ((UnknownFieldSet) unknownFields).writeAsMessageSetTo(output);
  }
}

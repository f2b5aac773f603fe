package app.analytics;

/** A {@link ByteSequence} that can be written to a {@link ByteSink} and checked for UTF-8. */
public abstract class ByteString extends ByteSequence {
    public static final ByteString EMPTY = new ByteArrayLiteral(ByteUtils.EMPTY_BYTES);

    @Override
    public abstract ByteString substring(int beginIndex, int endIndex);

    public abstract void writeTo(ByteSink output) throws ProtocolExceptions.CodecException;

    public abstract boolean isValidUtf8();

    public final int length() {
        return size();
    }

    @Override
    public final void writeToInternal(ByteSink target) throws ProtocolExceptions.CodecException {
        writeTo(target);
    }

    @Override
    public final boolean isWellFormed() {
        return isValidUtf8();
    }
}

package app.proto;

/** Base of the plain-field messages: each writes its set fields and computes their encoded size. */
public abstract class Message2 implements Cloneable {
    public volatile int memoizedSize = -1;

    /** The encoded size of the fields; it must equal what writeTo writes. */
    public int computeSize() {
        return 0;
    }

    public final int getSerializedSize() {
        memoizedSize = computeSize();
        return memoizedSize;
    }

    public void writeTo(WireWriter output) throws ByteStringException.OutOfSpaceException, OutputException {
    }

    public Message2 cloneMessage() throws CloneNotSupportedException {
        return (Message2) super.clone();
    }
}

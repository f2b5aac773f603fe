package app.proto;

import java.util.ArrayList;
import java.util.List;

/** A plain-field message that also carries fields its type does not know, each kept as its encoded bytes. */
public abstract class AbstractMessage extends Message2 {
    public List<ByteString> unknownFields;

    @Override
    public int computeSize() {
        int size = 0;
        if (unknownFields != null) {
            for (ByteString field : unknownFields) {
                size += field.size();
            }
        }
        return size;
    }

    @Override
    public void writeTo(WireWriter output) throws ByteStringException.OutOfSpaceException, OutputException {
        if (unknownFields != null) {
            for (ByteString field : unknownFields) {
                for (int i = 0; i < field.size(); i++) {
                    output.writeRawByte(field.byteAt(i));
                }
            }
        }
    }

    /** A copy with its own list of unknown fields. */
    public AbstractMessage cloneBase() throws CloneNotSupportedException {
        AbstractMessage copy = (AbstractMessage) super.clone();
        if (unknownFields != null) {
            copy.unknownFields = new ArrayList<>(unknownFields);
        }
        return copy;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneBase();
    }

    /** Messages without fields of their own are equal when their unknown fields are; none and empty are alike. */
    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        List<ByteString> others = ((AbstractMessage) other).unknownFields;
        boolean none = unknownFields == null || unknownFields.isEmpty();
        return none ? others == null || others.isEmpty() : unknownFields.equals(others);
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode()
                + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
    }
}

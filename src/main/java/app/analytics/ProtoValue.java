/*
 * Holds an index and a timestamp. Each builder setter writes its field through mutable() and sets
 * its own presence bit. Generic operations go through answer() in the base class, using the
 * default instance, parser and constructors given here, and the default instance is registered
 * when the class loads.
 */
package app.analytics;

/** The latest timestamp, in seconds, recorded for one audience filter. */
public final class ProtoValue extends GeneratedMessage<ProtoValue, ProtoValue.Builder> implements MessageLiteOrBuilder {
    private static final ProtoValue DEFAULT_INSTANCE = new ProtoValue();
    private static final MessageMarker<ProtoValue> PARSER = new DefaultValueHolder<>(DEFAULT_INSTANCE);

    static {
        registerDefaultInstance(ProtoValue.class, DEFAULT_INSTANCE);
    }

    /**
     * Bit 1 marks the index and bit 2 the timestamp; no getter in this class reads them.
     */
    private int bitField;
    private int index;
    private long timestamp;

    public static ProtoValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public int getIndex() {
        return index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only the method number is passed on; arg0 and arg1 are not used here.
        return answer(method, DEFAULT_INSTANCE, PARSER, ProtoValue::new, Builder::new);
    }

    public static final class Builder extends GeneratedBuilder<ProtoValue, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setIndex(int index) {
            ProtoValue message = mutable();
            message.index = index;
            // The bit is set even for 0, so an index set to 0 can still be told apart from one
            // never set.
            message.bitField |= 1;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            ProtoValue message = mutable();
            message.timestamp = timestamp;
            // The bit is set even for 0, so a timestamp set to 0 can still be told apart from one
            // never set.
            message.bitField |= 2;
            return this;
        }
    }
}

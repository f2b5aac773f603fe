/*
 * Holds an index and a list of long values. The builder sets the index along with presence bit 1,
 * and appends values after swapping a list it cannot modify for a mutable copy. Generic operations
 * go through answer() in the base class, using the default instance, parser and constructors given
 * here, and the default instance is registered when the class loads.
 */
package app.analytics;

import java.util.List;

/** The values, in seconds, recorded for one audience filter. */
public final class ProtoFilterResult extends GeneratedMessage<ProtoFilterResult, ProtoFilterResult.Builder> implements MessageLiteOrBuilder {
    private static final ProtoFilterResult DEFAULT_INSTANCE = new ProtoFilterResult();
    private static final MessageMarker<ProtoFilterResult> PARSER = new DefaultValueHolder<>(DEFAULT_INSTANCE);

    static {
        registerDefaultInstance(ProtoFilterResult.class, DEFAULT_INSTANCE);
    }

    /**
     * Only bit 1, for the index, is used; the values list has no presence bit.
     */
    private int bitField;
    private int index;
    private LongList values = emptyLongList();

    public static ProtoFilterResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the field's list object itself, with no copy.
     */
    public List<Long> getValuesList() {
        return values;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only the method number is passed on; arg0 and arg1 are not used here.
        return answer(method, DEFAULT_INSTANCE, PARSER, ProtoFilterResult::new, Builder::new);
    }

    public static final class Builder extends GeneratedBuilder<ProtoFilterResult, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setIndex(int index) {
            ProtoFilterResult message = mutable();
            message.index = index;
            // The bit is set even for 0, so an index of 0 that was set differs from one never set.
            message.bitField |= 1;
            return this;
        }

        public Builder addAllValues(Iterable<? extends Long> values) {
            ProtoFilterResult message = mutable();
            // A list that cannot be modified, such as a frozen empty one, is replaced by a mutable
            // copy before any value is appended.
            if (!message.values.isModifiable()) {
                message.values = mutableCopy(message.values);
            }
            // A null element throws before anything is added, so [3, null] appends nothing.
            Internal.addAll(values, message.values);
            return this;
        }
    }
}

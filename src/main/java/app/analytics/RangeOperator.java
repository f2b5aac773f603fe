/*
 * Holds a number filter: a comparison kind, a single value, and lower and upper bounds, all kept
 * as strings. Each builder setter writes its field through mutable() and sets one bit in bitField,
 * which the has-style getters read. Generic operations go through answer() in the base class,
 * using the default instance, parser and constructors given here. The default instance is
 * registered when the class loads.
 */
package app.analytics;

/** A number filter of an audience: a comparison with one value, or a range between two bounds. */
public final class RangeOperator extends GeneratedMessage<RangeOperator, RangeOperator.Builder> implements MessageLiteOrBuilder {
    private static final RangeOperator DEFAULT_INSTANCE = new RangeOperator();
    private static final MessageMarker<RangeOperator> PARSER = new DefaultValueHolder<>(DEFAULT_INSTANCE);

    static {
        registerDefaultInstance(RangeOperator.class, DEFAULT_INSTANCE);
    }

    /** The comparisons, numbered from 0 in this order. */
    public enum RangeOperatorKind {
        /**
         * The wire number is the ordinal, so reordering the constants changes their meaning:
         * LESS_THAN is 1 and BETWEEN is 4.
         */
        UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN;

        public static RangeOperatorKind forNumber(int number) {
            // A number outside the range, such as 5, gives null and does not throw.
            return number >= 0 && number < values().length ? values()[number] : null;
        }
    }

    /**
     * Presence bits: 1 for the kind, 2 for the value, 4 for the lower bound, 8 for the upper
     * bound.
     */
    private int bitField;
    private RangeOperatorKind kind = RangeOperatorKind.UNKNOWN_COMPARISON_TYPE;
    /**
     * The value and both bounds are kept as text; this class never parses them as numbers.
     */
    private String value = "";
    private String lowerValue = "";
    private String upperValue = "";

    public static RangeOperator getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Reads bit 1, so it is true once setKind has run, even if that call set
     * UNKNOWN_COMPARISON_TYPE.
     */
    public boolean isValid() {
        return (bitField & 1) != 0;
    }

    public RangeOperatorKind getKind() {
        return kind;
    }

    public boolean hasValue() {
        return (bitField & 2) != 0;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads bit 4. An empty lower bound that was set still counts as present, while getLowerValue
     * gives "" in both cases.
     */
    public boolean hasLowerBound() {
        return (bitField & 4) != 0;
    }

    public String getLowerValue() {
        return lowerValue;
    }

    public boolean hasUpperBound() {
        return (bitField & 8) != 0;
    }

    public String getUpperValue() {
        return upperValue;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only the method number is passed on; arg0 and arg1 are not used here.
        return answer(method, DEFAULT_INSTANCE, PARSER, RangeOperator::new, Builder::new);
    }

    public static final class Builder extends GeneratedBuilder<RangeOperator, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setKind(RangeOperatorKind kind) {
            RangeOperator message = mutable();
            message.kind = kind;
            // The bit is set whatever kind is given, so isValid only tells that the kind was set.
            message.bitField |= 1;
            return this;
        }

        public Builder setValue(String value) {
            RangeOperator message = mutable();
            message.value = value;
            message.bitField |= 2;
            return this;
        }

        /**
         * Setting a bound has no effect on the kind; nothing here checks that the kind is BETWEEN.
         */
        public Builder setLowerValue(String value) {
            RangeOperator message = mutable();
            message.lowerValue = value;
            message.bitField |= 4;
            return this;
        }

        public Builder setUpperValue(String value) {
            RangeOperator message = mutable();
            message.upperValue = value;
            // Bit 8 is the one that hasUpperBound reads.
            message.bitField |= 8;
            return this;
        }
    }
}

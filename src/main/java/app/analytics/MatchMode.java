/*
 * Holds a string filter: a match kind, a single value to match, a case-sensitivity flag and a list
 * of values. Each builder setter writes its field through mutable() and sets one bit in bitField,
 * which the has-style getters read. The values list has no bit, and appending to it first swaps a
 * list that cannot be modified for a copy. Generic operations go through answer() in the base
 * class, using the default instance, parser and constructors given here. The default instance is
 * registered when the class loads.
 */
package app.analytics;

import java.util.List;

/** A string filter of an audience: how to match, the value or list to match and whether case counts. */
public final class MatchMode extends GeneratedMessage<MatchMode, MatchMode.Builder> implements MessageLiteOrBuilder {
    private static final MatchMode DEFAULT_INSTANCE = new MatchMode();
    private static final MessageMarker<MatchMode> PARSER = new DefaultValueHolder<>(DEFAULT_INSTANCE);

    static {
        registerDefaultInstance(MatchMode.class, DEFAULT_INSTANCE);
    }

    /** The kinds of match, numbered from 0 in this order. */
    public enum MatchType {
        /**
         * The wire number is the ordinal, so adding or reordering constants changes their meaning:
         * REGEXP is 1 and IN_LIST is 6.
         */
        UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST;

        public static MatchType forNumber(int number) {
            // A number outside the range, such as -1 or 7, gives null and does not throw.
            return number >= 0 && number < values().length ? values()[number] : null;
        }
    }

    /**
     * Presence bits: 1 for the match type, 2 for the match value, 4 for case sensitivity. The
     * values list has no bit.
     */
    private int bitField;
    private MatchType matchType = MatchType.UNKNOWN_MATCH_TYPE;
    private String matchValue = "";
    private boolean caseSensitive;
    private MessageList<String> values = emptyProtobufList();

    public static MatchMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Reads bit 1, so it is true once setMatchType has run, even if that call set
     * UNKNOWN_MATCH_TYPE.
     */
    public boolean isValid() {
        return (bitField & 1) != 0;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public boolean hasMatchValue() {
        return (bitField & 2) != 0;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Returns the field's list object itself, with no copy.
     */
    public List<String> getValues() {
        return values;
    }

    public int getValueCount() {
        return values.size();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only the method number is passed on; arg0 and arg1 are not used here.
        return answer(method, DEFAULT_INSTANCE, PARSER, MatchMode::new, Builder::new);
    }

    public static final class Builder extends GeneratedBuilder<MatchMode, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMatchType(MatchType matchType) {
            MatchMode message = mutable();
            message.matchType = matchType;
            // The bit is set whatever the value, so an explicitly set default still counts as
            // present.
            message.bitField |= 1;
            return this;
        }

        public Builder setMatchValue(String value) {
            MatchMode message = mutable();
            message.matchValue = value;
            message.bitField |= 2;
            return this;
        }

        public Builder setCaseSensitive(boolean caseSensitive) {
            MatchMode message = mutable();
            message.caseSensitive = caseSensitive;
            // Bit 4 is set here, but no getter in this class reads it.
            message.bitField |= 4;
            return this;
        }

        public Builder addAllValues(Iterable<String> values) {
            MatchMode message = mutable();
            // A list that cannot be modified, such as a frozen empty one, is replaced by a mutable
            // copy before any value is appended.
            if (!message.values.isModifiable()) {
                message.values = mutableCopy(message.values);
            }
            // Internal.addAll checks every element before adding, so ["a", null] throws and
            // appends nothing. The list may already have been swapped for the copy by then.
            Internal.addAll(values, message.values);
            return this;
        }
    }
}

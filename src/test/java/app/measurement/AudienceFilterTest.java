/*
 * Exercises the audience filter's static evaluators and the filter state that folds per-filter
 * results into one result message. The string and number tests build filter messages through two
 * helpers and assert true, false or null, where null means no result. The filter state test feeds
 * four updates for two filter indexes and converts them with toProto. It then builds a second
 * state from the first message and checks that the first message lands in the secondary slot.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.analytics.ConsentSettings;
import app.analytics.EventBundleMessage;
import app.analytics.MatchMode;
import app.analytics.MatchMode.MatchType;
import app.analytics.ProtoFilterResult;
import app.analytics.ProtoValue;
import app.analytics.RangeOperator;
import app.analytics.RangeOperator.RangeOperatorKind;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudienceFilterTest {
    /**
     * Builds a string match filter from the arguments. The match value is set only when it is not
     * null, so tests can check the unset case. The varargs list is always added, even when it is
     * empty.
     */
    static Boolean matches(String input, MatchType type, boolean caseSensitive, String value, String... list) {
        MatchMode.Builder filter = MatchMode.newBuilder().setMatchType(type).setCaseSensitive(caseSensitive)
                .addAllValues(Arrays.asList(list));
        if (value != null) {
            filter.setMatchValue(value);
        }
        // Every call gets a fresh logger; the default-instance case below passes null in its
        // place.
        return AudienceFilter.evaluateStringFilter(input, filter.build(), new Logger("FA"));
    }

    /**
     * Builds a range filter. A non-null lower bound also sets the upper bound, so both bounds are
     * set together or not at all.
     */
    static RangeOperator range(RangeOperatorKind kind, String value, String lower, String upper) {
        RangeOperator.Builder filter = RangeOperator.newBuilder().setKind(kind);
        if (value != null) {
            filter.setValue(value);
        }
        if (lower != null) {
            filter.setLowerValue(lower).setUpperValue(upper);
        }
        return filter.build();
    }

    @Test
    public void stringFiltersMatchEachTypeAndCase() {
        // With case sensitivity off, "he" matches the prefix "He"; with it on, the next line shows
        // it does not.
        assertTrue(matches("Hello", MatchType.BEGINS_WITH, false, "he"));
        assertFalse(matches("Hello", MatchType.BEGINS_WITH, true, "he"));
        assertTrue(matches("Hello", MatchType.ENDS_WITH, false, "LO"));
        assertTrue(matches("Hello", MatchType.PARTIAL, true, "ell"));
        assertFalse(matches("Hello", MatchType.EXACT, true, "hello"));
        assertTrue(matches("Hello", MatchType.EXACT, false, "hello"));
        // IN_LIST reads the list rather than the match value: "hello" equals "Hello" only when
        // case is ignored.
        assertTrue(matches("Hello", MatchType.IN_LIST, false, null, "a", "hello"));
        assertFalse(matches("Hello", MatchType.IN_LIST, true, null, "a", "hello"));
        // "h.*O" matches all of "Hello" when case is ignored. "h.*o" fails on "Hello!" because of
        // the trailing "!", so the pattern has to cover the whole input, not just a part of it.
        assertTrue(matches("Hello", MatchType.REGEXP, false, "h.*O"));
        assertFalse(matches("Hello!", MatchType.REGEXP, false, "h.*o"));
        // A pattern that does not compile yields null rather than false or an exception.
        assertNull(matches("Hello", MatchType.REGEXP, false, "(unclosed"));
        // No value, no list, no type or no input give no result.
        assertNull(matches("Hello", MatchType.EXACT, false, null));
        // IN_LIST with a match value but an empty list has nothing to compare against and yields
        // null.
        assertNull(matches("Hello", MatchType.IN_LIST, false, "hello"));
        assertNull(matches("Hello", MatchType.UNKNOWN_MATCH_TYPE, false, "hello"));
        assertNull(AudienceFilter.evaluateStringFilter("Hello", MatchMode.getDefaultInstance(), null));
        assertNull(matches(null, MatchType.EXACT, false, "hello"));
    }

    @Test
    public void numberFiltersCompareAndNegate() {
        assertTrue(AudienceFilter.evaluateLongFilter(3, range(RangeOperatorKind.EQUAL, "3", null, null)));
        assertFalse(AudienceFilter.evaluateLongFilter(4, range(RangeOperatorKind.EQUAL, "3", null, null)));
        assertTrue(AudienceFilter.evaluateLongFilter(2, range(RangeOperatorKind.LESS_THAN, "3", null, null)));
        assertFalse(AudienceFilter.evaluateLongFilter(3, range(RangeOperatorKind.LESS_THAN, "3", null, null)));
        // A numeric string is read as a decimal, so "3.5" compares above 3.
        assertTrue(AudienceFilter.evaluateNumericString("3.5", range(RangeOperatorKind.GREATER_THAN, "3", null, null)));
        RangeOperator between = range(RangeOperatorKind.BETWEEN, null, "1", "5");
        // BETWEEN includes both ends: 1 and 5 match, and 6 does not.
        assertTrue(AudienceFilter.evaluateLongFilter(1, between));
        assertTrue(AudienceFilter.evaluateLongFilter(5, between));
        assertFalse(AudienceFilter.evaluateLongFilter(6, between));
        // In double arithmetic 0.1 + 0.2 is 0.30000000000000004, and it equals a filter written
        // with exactly that text.
        assertTrue(AudienceFilter.evaluateDoubleFilter(0.1 + 0.2, range(RangeOperatorKind.EQUAL, "0.30000000000000004", null, null)));
        // NaN never compares, so even an otherwise valid BETWEEN gives null.
        assertNull(AudienceFilter.evaluateDoubleFilter(Double.NaN, between));
        // A missing bound, a value that is no number or a filter with no comparison give no result.
        assertNull(AudienceFilter.evaluateLongFilter(3, range(RangeOperatorKind.BETWEEN, "3", null, null)));
        assertNull(AudienceFilter.evaluateLongFilter(3, range(RangeOperatorKind.EQUAL, "three", null, null)));
        // Exponent notation is not accepted, so "1e3" yields null instead of equalling 1000.
        assertNull(AudienceFilter.evaluateNumericString("1e3", range(RangeOperatorKind.EQUAL, "1000", null, null)));
        assertNull(AudienceFilter.evaluateLongFilter(3, RangeOperator.getDefaultInstance()));
        // negate flips the result only when its second argument is true, and it passes null
        // through unchanged.
        assertFalse(AudienceFilter.negate(true, true));
        assertTrue(AudienceFilter.negate(false, true));
        assertTrue(AudienceFilter.negate(true, false));
        assertNull(AudienceFilter.negate(null, true));
    }

    /**
     * Test subclass that fixes every field the filter state reads from an update: the match, the
     * status, a timestamp and a value in milliseconds, and the filter index. isEnabled returns
     * clearsValues and isNegated is always false.
     */
    static final class Result extends AudienceFilter {
        final int index;
        final boolean clearsValues;

        Result(int index, Boolean match, Boolean status, Long timestampMillis, Long valueMillis, boolean clearsValues) {
            super("filter", index);
            this.index = index;
            this.booleanValue = match;
            this.negated = status;
            this.doubleValue = timestampMillis;
            this.longValue = valueMillis;
            this.clearsValues = clearsValues;
        }

        @Override
        public boolean isEnabled() {
            return clearsValues;
        }

        @Override
        public boolean isNegated() {
            return false;
        }

        @Override
        public int getFilterIndex() {
            return index;
        }
    }

    @Test
    public void filterStateTurnsUpdatesIntoTheResultMessage() {
        // Index 1 gets a full update and then one with null match and status. Index 70 gets a full
        // update and then a clearing one.
        FilterState state = new FilterState(new Session(new AppSettings()), "app");
        state.update(new Result(1, true, true, 5999L, 9000L, false));
        state.update(new Result(1, null, null, 4000L, 2000L, false));
        state.update(new Result(70, false, true, 1000L, 7000L, false));
        state.update(new Result(70, null, null, null, 3000L, true));

        ConsentSettings result = state.toProto(4);
        assertEquals(4, result.getLevel());
        assertTrue(result.getEnabled());
        assertFalse(result.hasSecondary());
        EventBundleMessage filters = result.getPrimary();
        // The list holds 64-bit words. Index 1 is bit 1 of the first word, and index 70 is bit 6
        // of the second word, since 70 = 64 + 6. Both indexes had a true status, but only index 1
        // had a true match, which is the single word in the extra list.
        assertEquals(Arrays.asList(1L << 1, 1L << 6), filters.getLongValues());
        assertEquals(Collections.singletonList(1L << 1), filters.getExtraLongValues());
        List<ProtoValue> timestamps = filters.getEventsList();
        assertEquals(2, timestamps.size());
        for (ProtoValue timestamp : timestamps) {
            // Timestamps come out in whole seconds, truncated: 5999 ms gives 5 and 1000 ms gives
            // 1. Index 1's later 4000 ms update did not replace the 5, and index 70's null
            // timestamp left its 1 in place.
            assertEquals(timestamp.getIndex() == 1 ? 5L : 1L, timestamp.getTimestamp());
        }
        for (ProtoFilterResult values : filters.getBundlesList()) {
            // Values are also kept per index in seconds. Index 1 collects 9000 and 2000 ms and
            // lists them as 2 then 9. The clearing update for index 70 drops its earlier 7 and
            // keeps only 3.
            assertEquals(values.getIndex() == 1 ? Arrays.asList(2L, 9L) : Collections.singletonList(3L), values.getValuesList());
        }
        assertEquals(2, filters.getBundlesCount());

        // Rebuilds a state from the first message, with empty bit sets and an extra map of index 3
        // to 8.
        FilterState restored = new FilterState(new Session(new AppSettings()), "app", filters, new BitSet(), new BitSet(),
                Collections.emptyMap(), Collections.singletonMap(3, 8L));
        ConsentSettings again = restored.toProto(1);
        // At level 1 the rebuilt result is not enabled, and the old message reappears as the
        // secondary.
        assertFalse(again.getEnabled());
        assertEquals(filters, again.getSecondary());
        // The map entry becomes the only value list of the new primary.
        assertEquals(Collections.singletonList(8L), again.getPrimary().getBundles(0).getValuesList());
    }
}

/*
 * Holds two lookup tables, indexed by enum ordinal, that turn RangeOperatorKind and MatchType
 * constants into small case numbers for switch statements. Each array is sized from its enum's
 * values(), and any ordinal not assigned stays 0.
 */
package app.measurement;

import app.analytics.MatchMode;
import app.analytics.RangeOperator;

public final class SwitchMapHolder {

    /**
     * Maps LESS_THAN to 1, GREATER_THAN to 2, EQUAL to 3 and BETWEEN to 4. For example, if BETWEEN
     * has ordinal 3, index 3 holds 4.
     */
    public static final int[] $SwitchMap$app$filter$NumberFilter$ComparisonType = new int[RangeOperator.RangeOperatorKind.values().length];
    /**
     * Maps REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT and IN_LIST to 1 through 6, in that
     * order.
     */
    public static final int[] $SwitchMap$app$filter$StringFilter$MatchType;

    static {
        // Each assignment has its own try. A constant missing from the enum at run time then
        // leaves only its slot at 0, and the remaining entries are still filled.
        try {
            $SwitchMap$app$filter$NumberFilter$ComparisonType[RangeOperator.RangeOperatorKind.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$NumberFilter$ComparisonType[RangeOperator.RangeOperatorKind.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$NumberFilter$ComparisonType[RangeOperator.RangeOperatorKind.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$NumberFilter$ComparisonType[RangeOperator.RangeOperatorKind.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        // Static initialization runs in text order, so this table is created after the first one
        // is filled.
        $SwitchMap$app$filter$StringFilter$MatchType = new int[MatchMode.MatchType.values().length];

        try {
            $SwitchMap$app$filter$StringFilter$MatchType[MatchMode.MatchType.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$StringFilter$MatchType[MatchMode.MatchType.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$StringFilter$MatchType[MatchMode.MatchType.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$StringFilter$MatchType[MatchMode.MatchType.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$StringFilter$MatchType[MatchMode.MatchType.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // Ignore
        }

        try {
            $SwitchMap$app$filter$StringFilter$MatchType[MatchMode.MatchType.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // Ignore
        }
    }
}

/*
 * Evaluates audience filter conditions against a single value and returns a three-state Boolean,
 * where null means the condition could not be decided (missing input, invalid filter, unparsable
 * number or bad regular expression) rather than false. String values go through
 * evaluateStringFilter, which validates the MatchMode and normalises case before handing off to
 * matchString. Numeric values are converted to BigDecimal by evaluateLongFilter,
 * evaluateDoubleFilter or evaluateNumericString, and then compared in compareDecimal. negate flips
 * a decided result and keeps null as null, so an undecidable condition stays undecidable.
 * Subclasses supply the enabled, negated and index accessors.
 */
package app.measurement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import account.service.Preconditions;
import app.analytics.MatchMode;
import app.analytics.RangeOperator;

abstract public class AudienceFilter {

    public Boolean negated;
    public String filterName;
    public int filterId;
    public Boolean booleanValue;
    public Long longValue;
    public Long doubleValue;

    /**
     * Only the name and id are set here; the boxed fields keep their default null until assigned
     * from outside.
     */
    public AudienceFilter(String filterName, int filterId) {
        this.filterName = filterName;
        this.filterId = filterId;
    }

    abstract public boolean isEnabled();

    abstract public boolean isNegated();

    abstract public int getFilterIndex();

    /**
     * A method of comparing two strings
     *
     */
    public static Boolean matchString(
        String stringValue, MatchMode.MatchType matchType, boolean matchCaseSensitive,
        String matchValue, List<String> matchValues, String matchWildcard, Logger monitor) {
        // A null input gives no decision rather than a mismatch.
        if (stringValue == null) {
            return null;
        }
        // IN_LIST needs a non-empty list. Every other type needs a non-null matchValue, including
        // REGEXP, even though REGEXP compiles matchWildcard instead.
        if (matchType == MatchMode.MatchType.IN_LIST) {
            if (matchValues == null || matchValues.size() == 0) {
                return null;
            }
        } else if (matchValue == null) {
            return null;
        }
        // Only the input is uppercased here, so the caller must pass match values that are already
        // uppercased, as evaluateStringFilter does. For example, "abc" against EXACT "ABC" becomes
        // "ABC".equals("ABC"), which is true. REGEXP leaves the input as it is and uses pattern
        // flags instead.
        if (!matchCaseSensitive && matchType != MatchMode.MatchType.REGEXP) {
            stringValue = stringValue.toUpperCase(Locale.ENGLISH);
        }
        switch (matchType) {
            case REGEXP:
                int flags = 0;
                // UNICODE_CASE widens case folding beyond ASCII; it only takes effect together
                // with CASE_INSENSITIVE.
                if (!matchCaseSensitive) {
                    flags |= Pattern.CASE_INSENSITIVE;
                    flags |= Pattern.UNICODE_CASE;
                }

                try {
                    // matches() requires the whole input to match, so the pattern "ab" against
                    // "xaby" is false.
                    return Pattern.compile(matchWildcard, flags)
                        .matcher(stringValue)
                        .matches();
                } catch (PatternSyntaxException e) {
                    // A malformed pattern is logged only when a monitor is given, and yields null
                    // instead of false.
                    if (null != monitor) {
                        monitor
                            .getWarningLogger()
                            .info(
                                "Invalid regular expression in REGEXP audience filter. expression",
                                matchWildcard);
                    }
                    return null;
                }
            case BEGINS_WITH:
                return stringValue.startsWith(matchValue);

            case ENDS_WITH:
                return stringValue.endsWith(matchValue);

            case PARTIAL:
                return stringValue.contains(matchValue);

            case EXACT:
                return stringValue.equals(matchValue);

            case IN_LIST:
                // Membership uses String.equals, so the list entries must be in the same case form
                // as the uppercased input.
                return matchValues.contains(stringValue);

            default:
                return null;
        }
    }

    /**
     * Filter according to string value
     */
    public static Boolean evaluateStringFilter(String stringValue, MatchMode stringFilter,
                                               Logger monitor) {

        // A null filter throws, while a null value, an invalid filter, an unknown match type or
        // missing match data all return null.
        Preconditions.checkNotNull(stringFilter);
        if (stringValue == null) {
            return null;
        }
        if (!stringFilter.isValid()) {
            return null;
        }
        if (stringFilter.getMatchType() == MatchMode.MatchType.UNKNOWN_MATCH_TYPE) {
            return null;
        }
        if (stringFilter.getMatchType() == MatchMode.MatchType.IN_LIST) {
            if (stringFilter.getValueCount() == 0) {
                return null;
            }
        } else {
            if (!stringFilter.hasMatchValue()) {
                return null;
            }
        }
        MatchMode.MatchType matchType = stringFilter.getMatchType();
        boolean matchCaseSensitive = stringFilter.isCaseSensitive();
        // The regex text is not uppercased because that would change its meaning, for example
        // turning \w into \W. IN_LIST uses matchValues instead, so its single value is left alone.
        String matchValue =
            (matchCaseSensitive || (matchType == MatchMode.MatchType.REGEXP)
                || (matchType == MatchMode.MatchType.IN_LIST))
                ? stringFilter.getMatchValue()
                : stringFilter.getMatchValue().toUpperCase(Locale.ENGLISH);
        // A list of values is handed on for every match type, but matchString reads it only for
        // IN_LIST.
        List<String> matchValues =
            (stringFilter.getValueCount() == 0) ? null : stringFilter.getValues();
        if (!matchCaseSensitive) {
            if (null != matchValues) {
                List<String> newList = new ArrayList<String>(matchValues.size());
                for (String string : matchValues) {
                    newList.add(string.toUpperCase(Locale.ENGLISH));
                }
                matchValues = Collections.unmodifiableList(newList);
            }
        }
        // For REGEXP the original match value doubles as the pattern.
        return matchString(stringValue, matchType, matchCaseSensitive, matchValue, matchValues,
            (matchType == MatchMode.MatchType.REGEXP) ? matchValue : null, monitor);
    }

    /**
     * Filter according to value
     */
    public static Boolean evaluateLongFilter(long value, RangeOperator stringFilter) {
        try {
            // A zero tolerance makes EQUAL an exact comparison for whole numbers.
            return compareDecimal(new BigDecimal(value), stringFilter, /* currentTypeFleeceTolerance= */ 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Compares a value against a numeric range filter.
     */
    public static Boolean compareDecimal(BigDecimal currentValue, RangeOperator stringFilter,
                                         double currentTypeFleeceTolerance) {
        // Checks run in order: a valid filter, a known kind, the required bounds or value present,
        // then those strings parse as numbers. Any failure returns null.
        Preconditions.checkNotNull(stringFilter);
        if (!stringFilter.isValid()) {
            return null;
        }
        if (stringFilter.getKind() == RangeOperator.RangeOperatorKind.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        if (stringFilter.getKind() == RangeOperator.RangeOperatorKind.BETWEEN) {
            if (!stringFilter.hasLowerBound() || !stringFilter.hasUpperBound()) {
                return null;
            }
        } else {
            if (!stringFilter.hasValue()) {
                return null;
            }
        }

        RangeOperator.RangeOperatorKind filterType = stringFilter.getKind();

        BigDecimal maximumValue = null;
        BigDecimal minimumValue = null;
        BigDecimal filterValue = null;
        // Each string must pass both the isNumeric check and BigDecimal parsing; if either fails,
        // the result is null.
        if (stringFilter.getKind() == RangeOperator.RangeOperatorKind.BETWEEN) {
            // Check the minimum and maximum values
            if (!NumberUtils.isNumeric(stringFilter.getLowerValue()) || !NumberUtils.isNumeric(
                stringFilter.getUpperValue())) {
                return null;
            }
            // Parse both bounds; stop filtering if either fails.
            try {
                minimumValue = new BigDecimal(stringFilter.getLowerValue());
                maximumValue = new BigDecimal(stringFilter.getUpperValue());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            // Check for filtration value
            if (!NumberUtils.isNumeric(stringFilter.getValue())) {
                return null;
            }
            // Parse the filter value; stop filtering if it fails.
            try {
                filterValue = new BigDecimal(stringFilter.getValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (filterType == RangeOperator.RangeOperatorKind.BETWEEN) {
            if (null == minimumValue) {
                return null;
            }
        } else {
            if (null == filterValue) {
                return null;
            }
        }
        switch (filterType) {
            case LESS_THAN:
                // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 2.0 and 2.00
                // compare equal. LESS_THAN and GREATER_THAN are strict.
                if (currentValue.compareTo(filterValue) != -1) {
                    return false;
                }
                return true;
            case GREATER_THAN:
                if (currentValue.compareTo(filterValue) != 1) {
                    return false;
                }
                return true;
            case EQUAL:
                // A non-zero tolerance makes equality an open interval of (filter - 2t, filter +
                // 2t). For example, with a filter of 1.0 and t = ulp(1.0) = 2^-52, any value
                // within 2^-51 of 1.0 passes.
                if (0 != currentTypeFleeceTolerance) {
                    if (currentValue.compareTo(
                        filterValue.subtract(new BigDecimal(currentTypeFleeceTolerance).multiply(
                            new BigDecimal(2)))) != 1) {
                        return false;
                    }
                    return (currentValue.compareTo(filterValue.add(new BigDecimal(
                        currentTypeFleeceTolerance).multiply(new BigDecimal(2)))) == -1);
                } else {
                    if (currentValue.compareTo(filterValue) != 0) {
                        return false;
                    }
                    return true;
                }
            case BETWEEN:
                // Both bounds are inclusive. With bounds 5 and 10, the value 10 passes and 10.5
                // fails.
                if (currentValue.compareTo(minimumValue) == -1 ||
                    currentValue.compareTo(maximumValue) == 1) {
                    return false;
                }
                return true;
        }
        // Reached only for kinds that the switch does not list.
        return null;
    }

    /**
     * Filter according to value
     */
    public static Boolean evaluateDoubleFilter(double value, RangeOperator stringFilter) {
        try {
            // new BigDecimal(0.1) is the exact binary value, about 0.1 + 5.6e-18, so it would not
            // exactly equal the filter "0.1". With 2 * ulp(0.1) ≈ 2.8e-17 as the window, EQUAL
            // still holds.
            return compareDecimal(new BigDecimal(value), stringFilter,
                Math.ulp(value));
        } catch (NumberFormatException e) {
            // The BigDecimal constructor rejects NaN and infinite doubles with
            // NumberFormatException, which becomes no decision.
            return null;
        }
    }

    /**
     * Negates the value when shouldNegate is set
     */
    public static Boolean negate(Boolean boolObj, boolean shouldNegate) {
        // Acts as XOR on a decided result: (true, true) gives false, (false, true) gives true, and
        // (x, false) gives x.
        if (boolObj == null) {
            return null;
        }
        if (boolObj.booleanValue() != shouldNegate) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * Compares a numeric string with zero tolerance, so "3.0" EQUAL "3" is true because of
     * compareTo's scale handling.
     */
    public static Boolean evaluateNumericString(String value, RangeOperator operator) {
        // 给定字符串不是数字，加上过滤会变得没有意义。
        if (!NumberUtils.isNumeric(value)) {
            return null;
        }
        try {
            return compareDecimal(new BigDecimal(value), operator, /* currentTypeFleeceTolerance= */ 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

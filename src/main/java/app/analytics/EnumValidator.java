/*
 * Accepts an int only when RangeOperatorKind.forNumber maps it to a non-null kind.
 */
package app.analytics;

public final class EnumValidator implements ValueChecker {

    public static final ValueChecker INSTANCE = new EnumValidator();

    @Override
    public final boolean isValid(int value) {

        return RangeOperator.RangeOperatorKind.forNumber(value) != null;
    }
}

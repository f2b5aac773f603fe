/*
 * Converts a raw flag value to a Double for the PhenotypeFlag base class. A Double passes as it
 * is, a Float is widened, and a String is parsed. Any other type gives null.
 */
package app.analytics;

/** A flag holding a double: a stored Double or Float, or its text. */
public final class DoubleFlag extends PhenotypeFlag<Double> {
    public DoubleFlag(FlagFactory config, String name, Double defaultValue, boolean exempt) {
        super(config, name, defaultValue, exempt);
    }

    @Override
    public final Double convert(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                // Text such as "1.5" parses, while text such as "abc" yields null instead of
                // throwing.
                return null;
            }
        }
        return null;
    }
}

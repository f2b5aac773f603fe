/*
 * Turns a flag's raw value, whichever source the base flag class reads it from, into a Long.
 */
package app.analytics;

/** A flag holding a long: a stored Long, or its decimal text. */
public final class LongFlag extends PhenotypeFlag<Long> {
    public LongFlag(FlagFactory config, String name, Long defaultValue, boolean exempt) {
        super(config, name, defaultValue, exempt);
    }

    /**
     * A Long passes through as is, and a String is parsed as base-10 text. Text such as "12x" or a
     * number beyond the long range gives null, and so does any other type.
     */
    @Override
    public final Long convert(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}

/*
 * A flag that uses its raw value only when that value is already a String.
 */
package app.analytics;

/** A flag holding text. */
public final class StringFlag extends PhenotypeFlag<String> {
    public StringFlag(FlagFactory config, String name, String defaultValue, boolean exempt) {
        super(config, name, defaultValue, exempt);
    }

    /**
     * Any other type, such as a Long, gives null; nothing is turned into text.
     */
    @Override
    public final String convert(Object value) {
        return value instanceof String ? (String) value : null;
    }
}

/*
 * Turns a raw flag value into a Boolean for the PhenotypeFlag base class. A stored Boolean passes
 * through as it is. A string is matched against the true and false patterns of FlagPatterns.
 */
package app.analytics;

/** A flag holding a boolean: a stored Boolean, or text such as "true" or "0". */
public final class BooleanFlagImpl extends PhenotypeFlag<Boolean> {
    public BooleanFlagImpl(FlagFactory config, String name, Boolean defaultValue, boolean exempt) {
        super(config, name, defaultValue, exempt);
    }

    @Override
    public final Boolean convert(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            if (FlagPatterns.bypassPattern.matcher((String) value).matches()) {
                return true;
            }
            if (FlagPatterns.falsePattern.matcher((String) value).matches()) {
                return false;
            }
        }
        // Other types, and strings that match neither pattern (such as "2" or "maybe"), give null.
        return null;
    }
}

package app.measurement;

import java.util.regex.Pattern;

/** Checks on the numbers that filters compare. */
public final class NumberUtils {
    private static final Pattern DECIMAL = Pattern.compile("[+-]?[0-9]+(\\.[0-9]+)?");

    private NumberUtils() {
    }

    /** Whether the text is a plain decimal number, such as "-12" or "3.5". */
    public static boolean isNumeric(String text) {
        return text != null && DECIMAL.matcher(text).matches();
    }
}

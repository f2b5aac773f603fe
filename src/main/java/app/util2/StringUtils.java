/*
 * Checks whether text is null or holds only whitespace characters.
 */
package app.util2;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    public static boolean isNullOrBlank(String str) {
        // trim strips every character at or below a space, so "\t \n" counts as blank.
        return str == null || str.trim().isEmpty();
    }
}

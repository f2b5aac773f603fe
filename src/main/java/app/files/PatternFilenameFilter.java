/*
 * Name-based counterpart of PatternFileFilter: checks each directory and entry name against one
 * pattern through FileFilters.acceptPattern, with patternFilter as a factory.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFilenameFilter implements FilenameFilter {

    /**
     * Final, so one instance always applies the same pattern.
     */
    public final String pattern;

    public static FilenameFilter patternFilter(final String pattern) {
        return new PatternFilenameFilter(pattern);
    }

    public PatternFilenameFilter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File dir, String name) {
        return FileFilters.acceptPattern(pattern, dir, name);
    }
}

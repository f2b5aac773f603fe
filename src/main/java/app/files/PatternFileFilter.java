/*
 * FileFilter that tests whole File objects against a fixed pattern string via
 * FileFilters.acceptPatternFile; patternFilter is a factory returning the interface type.
 */
package app.files;

import java.io.File;
import java.io.FileFilter;

public final class PatternFileFilter implements FileFilter {

    /**
     * Set once at construction; every accept call reuses it.
     */
    public final String pattern;

    public static FileFilter patternFilter(final String pattern) {
        return new PatternFileFilter(pattern);
    }

    public PatternFileFilter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File filee) {
        return FileFilters.acceptPatternFile(pattern, filee);
    }
}

package app.files;

import java.io.File;

/**
 * The rules behind the shared file filters and comparators of this package.
 */
public final class FileFilters {

    /** Marks a flagged file: its name ends with it. */
    public static final String FLAG_SUFFIX = "_";

    /** DefaultFilenameFilter: every file that is not hidden. */
    public static boolean accept(File dir, String name) {
        return !name.startsWith(".");
    }

    /** FlaggedFilenameFilter: the visible files whose names carry the flag suffix. */
    public static boolean acceptFlagged(File dir, String name) {
        return accept(dir, name) && name.endsWith(FLAG_SUFFIX);
    }

    /** FileAttributeComparator: oldest modification first. */
    public static int compareAttributes(File file1, File file2) {
        return Long.compare(file1.lastModified(), file2.lastModified());
    }

    /** FileNameComparator: by name. */
    public static int compareNames(File file1, File file2) {
        return file1.getName().compareTo(file2.getName());
    }

    /** PatternFilenameFilter: names that match the regular expression. */
    public static boolean acceptPattern(String pattern, File dir, String name) {
        return name.matches(pattern);
    }

    /** PatternFileFilter: files whose names match the regular expression. */
    public static boolean acceptPatternFile(String pattern, File file) {
        return acceptPattern(pattern, file.getParentFile(), file.getName());
    }
}

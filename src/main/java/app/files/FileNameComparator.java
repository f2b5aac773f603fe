/*
 * Wraps FileFilters.compareNames as a raw Comparator for sorting File objects; callers share the
 * single INSTANCE returned by getInstance.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

/**
 * See {@link app.files.FileFilters#compareNames(File, File)}.
 */
public final class FileNameComparator implements Comparator {

    public static final FileNameComparator INSTANCE = new FileNameComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object file1, Object file2) {
        // Throws ClassCastException when either argument isn't a File.
        return FileFilters.compareNames((File) file1, (File) file2);
    }
}

/*
 * Orders File objects by delegating to FileFilters.compareAttributes through one shared stateless
 * instance.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

public final class FileAttributeComparator implements Comparator {

    public static final FileAttributeComparator INSTANCE = new FileAttributeComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object file1, Object file2) {
        // Non-File arguments fail here with ClassCastException.
        return FileFilters.compareAttributes((File) file1, (File) file2);
    }
}

/*
 * Exposes FileFilters.accept as a shared, stateless FilenameFilter; INSTANCE and getInstance
 * return the same object, so no per-call allocation happens.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class DefaultFilenameFilter implements FilenameFilter {

    public static final DefaultFilenameFilter INSTANCE = new DefaultFilenameFilter();

    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File dir, String name) {
        return FileFilters.accept(dir, name);
    }
}

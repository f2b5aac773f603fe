/*
 * Adapts FileFilters.acceptFlagged to FilenameFilter so it can be passed to File.list or
 * listFiles; one stateless INSTANCE is shared.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class FlaggedFilenameFilter implements FilenameFilter {

    public static final FlaggedFilenameFilter INSTANCE = new FlaggedFilenameFilter();

    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File dir, String name) {
        return FileFilters.acceptFlagged(dir, name);
    }
}

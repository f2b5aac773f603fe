/*
 * Contract for objects that expose both a name and a File.
 */
package app.files;

import java.io.File;

public interface NamedFile {
     String getName();
     File getFile();
}

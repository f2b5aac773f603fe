/*
 * Writes data of type T to a file under the given options and reports success.
 */
package app.imageload;

import java.io.File;

public interface FileEncoder<T> {

    boolean encode(T data, File file, Options options);

}

package app.file;

import java.io.File;

import app.resource.SimpleResource;

/**
 * A resource that holds a File.
 */
public class FileResource extends SimpleResource<File> {

    public FileResource(File file) {
        super(file);
    }
}

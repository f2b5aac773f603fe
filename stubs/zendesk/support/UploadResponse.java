package zendesk.support;

import java.io.File;

/** Stand-in for the help-desk SDK's upload answer: the token a ticket attaches the file by. */
public class UploadResponse {
    public final String fileName;
    public final File file;
    public final String mimeType;
    private final String token;

    UploadResponse(String fileName, File file, String mimeType, String token) {
        this.fileName = fileName;
        this.file = file;
        this.mimeType = mimeType;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

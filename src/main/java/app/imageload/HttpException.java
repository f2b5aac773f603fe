/*
 * IOException carrying an HTTP status code, or -1 when none is known. Every constructor funnels
 * into the three-argument one.
 */
package app.imageload;

import java.io.IOException;

public final class HttpException extends IOException {

    public final int statusCode;

    public HttpException(int statusCode) {
        // For example, status 404 gives the message "Http request failed with status code: 404".
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpException(String str) {
        this(str, -1);
    }

    public HttpException(String str, int i) {
        this(str, i, null);
    }

    public HttpException(String str, int i, Throwable cause) {
        super(str, cause);
        this.statusCode = i;
    }

    public int getStatusCode() {
        return statusCode;
    }

}

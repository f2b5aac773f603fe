/*
 * Wraps a Status in a checked exception. The message is built from the status code and message,
 * and the code and message are read back from that same Status on request.
 */
package app.gms.result;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    
    public ApiException(Status status) {
        super(composeMessage(status));
        this.status = status;
    }

    
    /**
     * Builds "code: message" and turns a null message into an empty string. For code 7 and message
     * "timeout" it returns "7: timeout". The 13 only sets the builder's starting capacity.
     */
    private static String composeMessage(Status status) {
        int statusCode = status.getStatusCode();
        String statusMessage =
                (status.getStatusMessage() != null) ? status.getStatusMessage() : "";
        StringBuilder builder =
                new StringBuilder(13 + String.valueOf(statusMessage).length());
        builder.append(statusCode).append(": ").append(statusMessage);
        return builder.toString();
    }
    
    public int getStatusCode() {
        return status.getStatusCode();
    }

    
    @Deprecated
    public String getStatusMessage() {
        return status.getStatusMessage();
    }
}

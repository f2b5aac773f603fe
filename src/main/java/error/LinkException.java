/*
 * An unchecked error whose message ends with the code in brackets; for example, message "busy" and
 * code 5 give "busy (5)".
 */
package error;

public class LinkException extends RuntimeException {

    public LinkException(int code, String message) {
        super(message + " (" + code + ")");
    }
}

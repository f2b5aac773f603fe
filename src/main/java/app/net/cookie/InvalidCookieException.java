/*
 * Cookie exception that the validation methods of cookie engines and validators declare.
 */
package app.net.cookie;

public class InvalidCookieException extends CookieException {
    private static final long serialVersionUID = 7371235577078589013L;

    public InvalidCookieException(String message) {
        super(message);
    }
}

package app.net.cookie;

import cz.msebera.android.httpclient.ProtocolException;

/** Signals a problem with a cookie. */
public class CookieException extends ProtocolException {

    /**
     * Kept fixed so serialized instances stay readable after compatible changes to this class.
     */
    private static final long serialVersionUID = -6695462944287282185L;

    /**
     * Creates a CookieException with a detail message.
     * @param message the detail message
     */
    public CookieException(final String message) {
        super(message);
    }

}

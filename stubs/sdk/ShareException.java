package sdk;

/**
 * Stand-in for the Facebook SDK's error type, as app.share.DeviceShareDialog throws it for content
 * it can't share.
 */
public class ShareException extends RuntimeException {

    public ShareException(String message) {
        super(message);
    }
}

package capture;

/**
 * Receives the company server's answers from app.bridge.WebBridge. The code tells the request
 * apart, since several requests share an endpoint.
 */
public interface WebCallback {
    void onRequestFinished(int code, String body);

    void onRequestFailed(int code, String message);
}

package payment;

/** Stand-in for the card payment SDK's status callback: the gateway's answer as JSON. */
public interface TrackingCallback {
    void OnStatusCallback(String response);
}

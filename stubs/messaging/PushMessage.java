package messaging;

import java.util.Map;

/**
 * Stand-in for the push service's message (Firebase Cloud Messaging's data message), which
 * FirebaseMessagingService hands to onMessageReceived: its key/value data.
 */
public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}

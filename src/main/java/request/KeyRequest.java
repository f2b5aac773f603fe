package request;

import java.nio.charset.StandardCharsets;

import packets.PlainCommand;
import response.KeyResponse;

/**
 * Key exchange: sends the lock's key (command 0, no key id); the lock answers with the key id that
 * later commands carry.
 */
public final class KeyRequest extends PlainCommand<KeyResponse> {

    public static final Companion Companion = new Companion();

    public KeyRequest() {
        super(KeyResponse.class);
    }

    public KeyRequest create(String key) {
        KeyRequest request = new KeyRequest();
        request.setData(key.getBytes(StandardCharsets.UTF_8));
        return request;
    }

    public static final class Companion {

        private final KeyRequest instance = new KeyRequest();

        public KeyRequest getInstance() {
            return instance;
        }
    }
}

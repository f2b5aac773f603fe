package response;

import app.call.ByteSink;

/**
 * The lock's answer to the key exchange: its first byte is the key id.
 */
public final class KeyResponse implements ByteSink {

    private int keyId;

    @Override
    public void accept(byte[] data) {
        keyId = data.length > 0 ? data[0] & 0xFF : 0;
    }

    public int getKeyId() {
        return keyId;
    }
}

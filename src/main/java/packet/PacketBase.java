package packet;

import java.util.Arrays;

import app.command.CommandPacket;

/**
 * A frame of the lock link. This is the one frame layout, which the app and the lock both use:
 * byte 0 the key id, byte 1 the command number (flags), byte 2 the payload length n, then the n
 * payload bytes.
 */
public abstract class PacketBase implements CommandPacket {

    public static final int HEADER_SIZE = 3;
    public static final int LENGTH_INDEX = 2;

    private int keyId;
    private int flags;
    private byte[] payload = new byte[0];

    /**
     * Reads the fields from a whole frame.
     */
    public void setBuffer(byte[] buffer) {
        keyId = buffer[0] & 0xFF;
        flags = buffer[1] & 0xFF;
        payload = Arrays.copyOfRange(buffer, HEADER_SIZE, HEADER_SIZE + (buffer[LENGTH_INDEX] & 0xFF));
    }

    @Override
    public byte[] getBytes() {
        byte[] frame = new byte[HEADER_SIZE + payload.length];
        frame[0] = (byte) keyId;
        frame[1] = (byte) flags;
        frame[LENGTH_INDEX] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, HEADER_SIZE, payload.length);
        return frame;
    }

    public int getKeyId() {
        return keyId;
    }

    @Override
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}

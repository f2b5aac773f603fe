package app.command;

import app.call.Packet;

/**
 * A frame of the lock link: key id, command number (flags) and payload.
 */
public interface CommandPacket extends Packet {

    int getFlags();

    void setFlags(int flags);

    byte[] getPayload();

    void setPayload(byte[] payload);

    void setKeyId(int keyId);
}

package packets;

import packet.PacketBase;

/**
 * Frame of a command sent without the key id (the key exchange).
 */
public final class PlainPacket extends PacketBase {
}

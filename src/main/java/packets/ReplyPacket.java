package packets;

import packet.PacketBase;

/**
 * Frame a lock sends in answer to a command.
 */
public final class ReplyPacket extends PacketBase {
}

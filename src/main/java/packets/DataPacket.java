/*
 * Concrete frame class with the PacketBase layout and accessors, adding nothing of its own.
 */
package packets;

import packet.PacketBase;

public final class DataPacket extends PacketBase {
}

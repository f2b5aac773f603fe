package framing;

import app.call.Packet;
import packet.PacketBase;
import util.Checks;

public final class ByteSource extends PacketBase {

  public static final Factory factory = new Factory();

  public static final class Factory {

    public Factory() {
    }

    /**
     * Wraps the given byte array in a packet.
     *
     * @param buffer the buffer to be wrapped.
     *
     * @return the wrapped packet, as a new instance
     */
    public Packet wrap(final byte[] buffer) {
      // A null buffer is rejected before any packet exists, so no packet is built without one.
      Checks.notNull(buffer, "buffer");
      final PacketBase packet = new ByteSource();
      // This method passes the caller's array on and makes no copy of it.
      packet.setBuffer(buffer);
      return packet;
    }

  }

}

/*
 * Adapts the shared ByteSource.factory to the PacketFactory type, checking the buffer for null
 * before delegating the wrap.
 */
package framing;

import app.call.Packet;
import packet.PacketFactory;
import util.Checks;

public final class ByteSourceFactory extends PacketFactory {

  @Override
  public Packet wrap(final byte[] buffer) {
    Checks.notNull(buffer, "buffer");
    return ByteSource.factory.wrap(buffer);
  }

}

package packet;

import java.util.Arrays;

import app.call.Fetcher;
import app.call.Packet;

/**
 * Cuts the received bytes into frames (layout in PacketBase) and wraps each one in a packet.
 */
public abstract class PacketFactory implements Fetcher {

    public abstract Packet wrap(byte[] buffer);

    @Override
    public Packet fetch(ByteInput src) throws InterruptedException {
        byte[] header = new byte[PacketBase.HEADER_SIZE];
        for (int i = 0; i < header.length; i++) {
            header[i] = src.nextByte();
        }
        byte[] frame = Arrays.copyOf(header, header.length + (header[PacketBase.LENGTH_INDEX] & 0xFF));
        for (int i = header.length; i < frame.length; i++) {
            frame[i] = src.nextByte();
        }
        return wrap(frame);
    }
}

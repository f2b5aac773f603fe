/*
 * Packet connection with connect, close and send, plus nested handler interfaces for errors and
 * outgoing packets.
 */
package app.call;

import java.io.IOException;

public interface Channel {

    void close();

    void connect();

    void send(Packet pack) throws IOException;

    interface ErrorHandler {
        void handleError(Throwable error);
    }

    interface MessageHandler {
        void send(Packet pack);
    }

}

package connection;

import app.call.Channel;

import gatt.ConnectionCallback;

/**
 * Bluetooth LE transport of a lock: reports its events to the callback and hands each received
 * packet to the message handler.
 */
public interface BleConnection extends Channel {

    void setMessageHandler(MessageHandler handler);

    void setCallback(ConnectionCallback callback);

    /**
     * Drops the bytes received so far that make no whole packet yet.
     */
    void reset();
}

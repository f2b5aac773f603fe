package bluetooth.link;

import android.bluetooth.BluetoothDevice;

/**
 * BluetoothLink never calls onClosed. onReady is not part of this interface.
 */
public interface BluetoothLinkListener {

    void onStart();

    void onConnected();

    void onServicesDiscovered();

    void onDisconnected();

    void onStopped();

    void onClosed();

    void onError(BluetoothDevice device, String message, int code);
}

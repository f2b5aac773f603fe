package bluetooth.link;

import android.bluetooth.BluetoothDevice;

/**
 * BluetoothLink never calls onKeyReady: the device client does, once the lock has given it a key
 * id. The link's own onReady is not part of this interface.
 */
public interface BluetoothLinkListener {

    void onStart();

    void onConnected();

    void onServicesDiscovered();

    void onDisconnected();

    void onStopped();

    void onKeyReady();

    void onError(BluetoothDevice device, String message, int code);
}

package gatt;

import android.bluetooth.BluetoothDevice;

/**
 * Events of a BleConnection. onReady follows once notifications are enabled and packets can flow.
 */
public interface ConnectionCallback {

    void onStart();

    void onConnected(BluetoothDevice device);

    void onServicesDiscovered(BluetoothDevice device);

    void onReady(BluetoothDevice device);

    void onDisconnected(BluetoothDevice device);

    /**
     * The lock was not found in time.
     */
    void onStopped(BluetoothDevice device);

    void onError(BluetoothDevice device, String message, int code);
}

/*
 * Background check run through TaskExecutor for each newly seen lock MAC. It connects only when
 * the MAC equals the controller's targetAddress and no attempt is under way.
 */
package device.ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import app.util.LogHelper;

public class ScanMatchConnectTask implements Runnable {
    public final BleLockController controller;
    public final String address;
    public final BluetoothDevice device;

    public ScanMatchConnectTask(BleLockController controller, String str, BluetoothDevice BluetoothDevice) {
        this.controller = controller;
        this.address = str;
        this.device = BluetoothDevice;
    }

    @Override
    public void run() {
        LogHelper.logDebug("TAG11", controller.connected + "==" + controller.connecting + "==" + controller.targetAddress + "==" + this.address);
        // Both flags are set before the connection opens, so later advertisements and the Android
        // 8+ fallback skip this lock. The main scan is then stopped, the connect is posted to the
        // UI thread and the 10 s watchdog starts.
        if (controller.targetAddress.equals(this.address) && !controller.connected && !controller.connecting) {
            LogHelper.appendLogEntry(10002);
            controller.connected = true;
            controller.connecting = true;
            controller.bluetoothAdapter.stopLeScan(controller.scanCallback);
            ((Activity) controller.context).runOnUiThread(new ConnectGattOnUiTask(this));
            controller.startRetryThread();
            controller.checkScanElapsed();
        }
    }
}

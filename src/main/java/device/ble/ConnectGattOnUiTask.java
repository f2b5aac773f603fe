/*
 * Runs on the UI thread, posted by ScanMatchConnectTask once a scanned lock matches the target. It
 * shows the scan-finished toast, then opens the GATT connection with the controller's callback.
 */
package device.ble;

import app.util.LogHelper;
import app.util.ToastUtil;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import com.sharingos.guyoyo.R;

public class ConnectGattOnUiTask implements Runnable {
    public final ScanMatchConnectTask task;

    public ConnectGattOnUiTask(ScanMatchConnectTask scanMatchConnectTask) {
        this.task = scanMatchConnectTask;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(task.controller.context, task.controller.context.getString(R.string.scan_finished));
        // Storing the connection in controller.gatt is what lets onConnected accept it rather than
        // close it as stale.
        task.controller.gatt = task.device.connectGatt(task.controller.context, false, task.controller.gattCallback);
        LogHelper.appendLogEntry(10003);
        LogHelper.sendRequest((WXEntryActivity) this.task.controller.context, "NativeBLE.connecting", "{\"des\":\"Connecting device\"}");
        LogHelper.logDebug("TAG11", "newnew: " + task.controller.gatt);
        LogHelper.logDebug("TAG11", "");
    }
}

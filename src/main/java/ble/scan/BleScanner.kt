/*
 * Holds one shared Bluetooth manager and adapter and runs legacy LE scans through a timed
 * callback. initialize must run first, because until then adapter is null and scans never start.
 * startScan turns the adapter on if needed, arms the timeout, then scans.
 */
package ble.scan

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

object BleScanner {

    var manager: BluetoothManager? = null

    var adapter: BluetoothAdapter? = null

    fun initialize(app: Application) {
        manager = app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        adapter = manager!!.adapter
    }

    fun enableAdapter() {
        // Enabling is requested only when an adapter exists and is off, so repeated scans do not
        // ask again.
        if ((adapter != null) && (!adapter!!.isEnabled)) {
            adapter?.enable()
        }
    }

    fun startScan(callback: TimedBleScanCallback) {
        enableAdapter()
        callback.scheduleTimeout()
        adapter?.startLeScan(callback)
    }

    fun stopScan(callback: TimedBleScanCallback) {
        callback.stop()
        adapter?.stopLeScan(callback)
    }
}

/*
 * Runs one BLE lock session for an open or a close request. It connects either straight to a known
 * address or after scanning advertisements for the lock's MAC, then finds the service and turns on
 * notifications. It then walks the encrypted 16-byte replies from token to power, beam id and lock
 * status, and finally sends the open command or reports the close result. In close mode a separate
 * iBeacon scan also runs, and the close result is held back until the lock status and the beacon
 * outcome agree. Public flags such as connecting, connected, retryScheduled, beaconFound and
 * ibeaconPending are shared by the Bluetooth callbacks, Timer threads, the watchdog thread and the
 * main Handler. 20 s timeouts, a 10 s connect watchdog, a 300 ms reconnect and a 5 s fallback
 * connect all restart the flow through connectToDevice, and outcomes reach the caller through
 * lockCallback.onPairResult.
 */
package device.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.events.PairCallback;
import app.util.AndroidUtil;
import app.util.HexUtils;
import app.util.LogHelper;
import app.util.TaskExecutor;
import app.util.ToastUtil;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import com.sharingos.guyoyo.R;

import app.dialog.CustomDialog;

import app.model.AppSettings;
import app.model.ServiceLocator;

import app.bridge.DialogHelper;

import t3.BeaconParser;

import app.ble2.ScooterBleSender;

import androidx.core.app.ActivityCompat;

import app.bytes.ShortReader;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责与bluetooth lock(blue tooth stack model)通信的各种命令
 * 包括设置权限， 可用检查， 连接/断开gatt服务
 */
public class BleLockController {
    /**
     * Cast to Activity and to the hosting activity class in most methods, so it must be that
     * activity or those calls throw ClassCastException.
     */
    public Context context;
    public final BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * The connection in use. It is replaced on each connect and set to null by disconnectGatt, and
     * onConnected compares incoming connections against it to reject stale ones.
     */
    public BluetoothGatt gatt;
    /**
     * Claimed together with connected by ScanMatchConnectTask so only one connect attempt starts;
     * open timeouts and the open-lock reply clear it.
     */
    public boolean connecting = false;
    public PairCallback lockCallback;
    /**
     * The notifying characteristic found in setupGattCharacteristics; every encrypted reply
     * arrives through it.
     */
    public BluetoothGattCharacteristic characteristic;
    /**
     * The lock's service, its notifying characteristic and the characteristic handed to
     * commandSender for writes all share the standard Bluetooth base UUID and differ only in the
     * 16-bit part.
     */
    public static final UUID serviceUuid = UUID.fromString("0000a000-0000-1000-8000-00805f9b34fb");
    public static final UUID characteristicUuid = UUID.fromString("0000a001-0000-1000-8000-00805f9b34fb");
    /**
     * Descriptor on the notifying characteristic; writing ENABLE_NOTIFICATION_VALUE to it switches
     * on notifications, and its write callback starts the token exchange.
     */
    public static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID secondCharacteristicUuid = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    /**
     * Kept uppercase by connectToDevice; ScanMatchConnectTask connects only when an advertised MAC
     * equals it.
     */
    public String targetAddress = "";
    /**
     * Holds the 20 s open or close deadline; while timeoutTask is non-null, the schedule methods
     * add no new deadline.
     */
    public Timer timeoutTimer;
    public TimerTask timeoutTask;
    public ScooterBleSender commandSender;
    /**
     * MACs already handed to a connect task. A hit makes connectToDevice connect directly, and it
     * stops repeat advertisements from starting more connects.
     */
    public ArrayList<String> scannedDevices;
    /**
     * Fires the single 300 ms reconnect armed by startRetryTimer.
     */
    public Timer retryTimer;
    public TimerTask retryTask;
    public Timer pendingTimer;
    public TimerTask pendingTask;
    public int retryCount = 0;
    /**
     * True while a 300 ms reconnect is pending, so maybeScheduleRetry does not arm a second one.
     */
    public boolean retryScheduled = false;
    /**
     * Set when a close-mode lock status arrives before the beacon has been seen; the close result
     * then waits for onIbeaconScanned, tryCloseLockOnBeacon or the timeout.
     */
    public boolean ibeaconPending = false;
    /**
     * Set from inside the watchdog thread once it runs. Until then, or after a reset to false,
     * startRetryThread will create another thread.
     */
    public boolean retryThreadStarted = false;
    public Thread retryThread;
    /**
     * Checked by the watchdog after its sleep; a true value makes it exit without reconnecting.
     */
    public boolean servicesDiscovering = false;
    /**
     * Time of the latest connectToDevice, used by checkScanElapsed.
     */
    public long lastScanTime;
    /**
     * True selects the close-lock flow with its beacon handling; false selects the open flow.
     */
    public Boolean closeLockMode = false;
    /** Set by the page when it closes the lock by force (close mode other than 0). */
    public boolean forceClose;
    public boolean connected = false;
    /**
     * Read once from a boolean resource in the constructor; without it close results are reported
     * without waiting for a beacon.
     */
    public boolean ibeaconSupported = false;
    /**
     * When true, isIbeaconMatch rejects every advertisement and tryCloseLockOnBeacon may finish a
     * pending close; resetState clears it.
     */
    public boolean scanFinished = false;
    /**
     * True once a matching beacon has been seen during the current close attempt.
     */
    public boolean beaconFound = false;
    /**
     * Ensures only one delayed start of beaconRetryRunnable is pending; resetState clears it.
     */
    public boolean beaconRetryPending = false;
    /**
     * Keeps scheduleDelayedConnect to one pending 5 s fallback at a time.
     */
    public boolean androidOScheduled = false;
    /**
     * Lets only the first advertisement of each scan report that scanning has begun.
     */
    public boolean scanStarted = false;
    /**
     * When true, isIbeaconMatch treats every advertisement as the wanted beacon.
     */
    public boolean ignoreAdvertisements = false;
    /**
     * In beaconRetryRunnable this marks that the beacon tip has already been shown, so the message
     * appears once per polling run.
     */
    public boolean lockReady = false;
    public boolean openLockSent = false;
    public int rssiThreshold = -85;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds this
     * controller, which must therefore have one.
     */
    public Handler handler = new Handler();
    /**
     * Polls once a second, starting 5 s after the first non-matching advertisement, until a beacon
     * is found. It shows the tip once and stops the loading indicator when the beacon arrives.
     */
    public Runnable beaconRetryRunnable = new Runnable() {
        @Override
        public void run() {
            if (beaconFound) {
                ((WXEntryActivity) context).webDelegate.stopLoading();
                lockReady = false;
                // Removes any further posting so the poll ends once the beacon is in.
                handler.removeCallbacks(this);
            } else {
                if (!lockReady) {
                    ((WXEntryActivity) context).webDelegate.showMessage(((WXEntryActivity) context).getResources().getString(R.string.beacon_undesignated_tips));
                    lockReady = true;
                }
                // Reposts itself; only the beaconFound branch or resetState ends the loop.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Completes a pending close as success (1, 1) when the lock already reported its status but
     * the beacon was never seen and the scan is marked finished. It returns false and changes
     * nothing if any of the three conditions fails.
     */
    public boolean tryCloseLockOnBeacon() {
        if (!closeLockMode || !ibeaconPending || !scanFinished) {
            return false;
        }
        lockCallback.onPairResult(1, 1);
        LogHelper.appendLogEntry(10040);
        bluetoothAdapter.stopLeScan(ibeaconScanCallback);
        ibeaconPending = false;
        beaconFound = false;
        // resetState clears scanFinished, so an immediate second call returns false.
        resetState();
        ((WXEntryActivity) context).webDelegate.stopLoading();
        return true;
    }

    /**
     * Resolves the adapter through the system BluetoothManager; a missing adapter only shows a
     * dialog and construction still completes.
     */
    public BleLockController(Context context) {
        this.context = context;
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        scannedDevices = new ArrayList<>();
        if (bluetoothAdapter == null) {
            DialogHelper.showDialog(this.context, this.context.getString(R.string.device_dont_support_ble),
                    this.context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "", null);
        }
        // One sender per controller; setupGattCharacteristics later gives it the write
        // characteristic.
        commandSender = new ScooterBleSender();
        if (AndroidUtil.getBooleanResource(this.context, R.string.ibeacon_open)) {
            ibeaconSupported = true;
        }
    }

    /**
     * Runs after successful service discovery. It disarms the watchdog and pending reconnects,
     * looks up the service and the notifying characteristic, and enables notifications. If either
     * lookup fails it asks for a reconnect and stops.
     */
    public final void setupGattCharacteristics(BluetoothGatt gatt) {
        servicesDiscovering = true;
        retryCount = 0;
        retryThreadStarted = false;
        // Interrupts the watchdog thread so its sleep ends with InterruptedException; this call
        // also sets servicesDiscovering back to false.
        stopDiscovery();
        cancelRetry();
        LogHelper.appendLogEntry(10010);
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            LogHelper.appendLogEntry(10011);
            LogHelper.sendRequest((WXEntryActivity) this.context, "NativeBLE.discoverServicesFailed", "{\"des\":\"Discover services is failed\"}");
            // maybeScheduleRetry reconnects after 300 ms only while gatt is still set.
            maybeScheduleRetry();
            LogHelper.appendLogEntry(10012);
            LogHelper.logDebug("TAG11", "onServicesDiscovered==异常");
            return;
        }
        LogHelper.sendRequest((WXEntryActivity) this.context, "NativeBLE.discoverServicesSuccessful", "{\"des\":\"Discover services is successful\"}");
        LogHelper.sendRequest((WXEntryActivity) this.context, "NativeBLE.tryToReadCharacteristic", "{\"des\":\"Try to read characteristic\"}");
        characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            LogHelper.appendLogEntry(10036);
            LogHelper.sendRequest((WXEntryActivity) this.context, "NativeBLE.readCharacteristicFailed", "{\"des\":\"Read characteristic is failed\"}");
            maybeScheduleRetry();
            LogHelper.appendLogEntry(10037);
            LogHelper.logDebug("TAG11", "Characteristic==异常");
            return;
        }
        // Write commands go out on the second characteristic, not on the notifying one.
        commandSender.setCharacteristic(service.getCharacteristic(secondCharacteristicUuid));
        // The local notification switch alone is not enough: the descriptor write tells the lock
        // to send notifications, and onDescriptorWrite continues the flow.
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
        LogHelper.logDebug("TAG11", "");
    }

    /**
     * Marks discovery as not in progress and interrupts the watchdog thread, if any, so it stops
     * without reconnecting.
     */
    public final void stopDiscovery() {
        servicesDiscovering = false;
        if (null != retryThread) {
            retryThread.interrupt();
            retryThread = null;
        }
    }

    /**
     * Clears beacon polling and the close-mode scan flags and stops the loading indicator.
     * Connection and timeout state are left as they are.
     */
    public final void resetState() {
        if (pendingTimer != null) {
            pendingTimer.cancel();
            pendingTimer = null;
        }
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        handler.removeCallbacks(beaconRetryRunnable);
        ((WXEntryActivity) context).webDelegate.stopLoading();
        scanFinished = false;
        beaconRetryPending = false;
        lockReady = false;
    }

    /**
     * Setting both fields to null matters: the schedule methods build a new deadline only when
     * timeoutTask is null.
     */
    public void cancelLockTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Arms the 20 s deadline for the scan path in startScan. On expiry in close mode it reports
     * 65021 with getBeaconState and tears everything down. In open mode it disconnects and shows a
     * retry dialog before it clears the retry state.
     */
    public final void scheduleLockTimeoutRetry() {
        timeoutTimer = new Timer();
        if (closeLockMode) {
            // If a task already exists nothing new is scheduled, so the earlier deadline stands.
            if (timeoutTask == null) {
                timeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The second argument is 1 only when the beacon was expected but never
                        // seen, otherwise 0.
                        lockCallback.onPairResult(65021, getBeaconState());
                        resetLockState();
                        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.closeLockTimeOut", "{\"des\":\"Close lock time out\"}");
                    }
                };
                timeoutTimer.schedule(timeoutTask, 20000);
            }
        } else {
            if (timeoutTask == null) {
                timeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        disconnectGatt();
                        connecting = false;
                        openLockSent = false;
                        // Certain serial-number substrings get the custom retry dialog from
                        // showRetryDialog; all others get the standard two-button dialog.
                        if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo")) {
                            showRetryDialog(context);
                        } else {
                            DialogHelper.showDialog(context, context.getString(R.string.can_not_find_bikes),
                                    context.getString(R.string.retry), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (closeLockMode) {
                                                LogHelper.appendLogEntry(10029);
                                            } else {
                                                LogHelper.appendLogEntry(10000);
                                            }
                                            // Retry starts the whole flow again, direct or by
                                            // scan, depending on whether the address is already
                                            // known.
                                            connectToDevice(targetAddress);
                                        }
                                    }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel reports 65535 to the caller and drops the
                                            // connection.
                                            lockCallback.onPairResult(65535, 0);
                                            disconnectGatt();
                                        }
                                    });
                        }
                        LogHelper.appendLogEntry(10026);
                        ((WXEntryActivity) context).webDelegate.showFailure();
                        retryCount = 0;
                        retryThreadStarted = false;
                        retryScheduled = false;
                        stopDiscovery();
                        cancelRetry();
                        cancelLockTimeout();
                        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.openLockTimeOut", "{\"des\":\"Open lock time out\"}");
                    }
                };
                timeoutTimer.schedule(timeoutTask, 20000);
            }
        }
    }

    /**
     * Same deadline as scheduleLockTimeoutRetry but armed by connectByCachedAddress. In open mode
     * it clears retry state and disconnects before it shows the dialog, and Retry passes the
     * address uppercased.
     */
    public final void scheduleLockTimeout() {
        timeoutTimer = new Timer();
        if (closeLockMode) {
            if (timeoutTask == null) {
                timeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        lockCallback.onPairResult(65021, getBeaconState());
                        resetLockState();
                        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.closeLockTimeOut", "{\"des\":\"Close lock time out\"}");
                    }
                };
                timeoutTimer.schedule(timeoutTask, 20000);
            }
        } else {
            if (timeoutTask == null) {
                timeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        connecting = false;
                        openLockSent = false;
                        retryCount = 0;
                        retryThreadStarted = false;
                        retryScheduled = false;
                        stopDiscovery();
                        cancelRetry();
                        disconnectGatt();
                        cancelLockTimeout();
                        if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo")) {
                            showRetryDialog(context);
                        } else {
                            DialogHelper.showDialog(context, context.getString(R.string.can_not_find_bikes),
                                    context.getString(R.string.retry), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (closeLockMode) {
                                                LogHelper.appendLogEntry(10029);
                                            } else {
                                                LogHelper.appendLogEntry(10000);
                                            }
                                            connectToDevice(targetAddress.toUpperCase());
                                        }
                                    }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            lockCallback.onPairResult(65535, 0);
                                            disconnectGatt();
                                        }
                                    });
                        }
                        LogHelper.appendLogEntry(10026);
                        ((WXEntryActivity) context).webDelegate.showFailure();
                        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.openLockTimeOut", "{\"des\":\"Open lock time out\"}");
                    }
                };
                timeoutTimer.schedule(timeoutTask, 20000);
            }
        }
    }

    /**
     * Synchronized so that concurrent disconnect and discovery callbacks test retryScheduled one
     * at a time; startRetryTimer sets it only when a connection exists to drop.
     */
    public final synchronized void maybeScheduleRetry()
    {
        if(!retryScheduled)
        {
            startRetryTimer();
        }
    }

    /**
     * Measures the milliseconds since lastScanTime, set in connectToDevice, and passes them with
     * 1000 and 2 to AndroidUtil.divide2; both modes make the same call.
     */
    public final void checkScanElapsed() {
        long methodElapsed = System.currentTimeMillis() - lastScanTime;
        HashMap<String, Object> map = new HashMap<>();
        if (closeLockMode) {
            AndroidUtil.divide2(methodElapsed, 1000L, 2);
        } else {
            AndroidUtil.divide2(methodElapsed, 1000L, 2);
        }
    }

    /**
     * Each argument is one ASCII hex digit. Byte.decode parses it with a 0x prefix, and the first
     * digit is shifted into the high nibble; for example '4','F' gives 0x40 ^ 0x0F = 0x4F. 'F','F'
     * gives 0xFF, which the byte cast turns into -1, and a non-hex character throws
     * NumberFormatException.
     */
    public static byte combineNibbles(byte firstByte, byte secondByte) {
        byte b = Byte.decode("0x" + new String(new byte[]{firstByte}));
        byte byte1 = Byte.decode("0x" + new String(new byte[]{secondByte}));
        byte1 ^= b << 4;
        return byte1;
    }

    // Combines the first 26 characters pairwise into 13 bytes
    public static byte[] hexStringToBytes(String hexString) {
        // Fewer than 26 bytes throws ArrayIndexOutOfBoundsException, and any bytes past the 26th
        // are ignored; getBytes uses the platform default charset.
        byte[] bytes = new byte[13];
        byte[] HexBytes = hexString.getBytes();
        for (int i = 0; i < 13; i++) {
            bytes[i] = combineNibbles(HexBytes[2 * i], HexBytes[2 * i + 1]);
        }
        return bytes;
    }

    /**
     * Returns 1 only when iBeacon support is on, a close status is waiting for the beacon and no
     * beacon has been found; every other combination gives 0.
     */
    public int getBeaconState() {
        if (ibeaconSupported) {
            if (!ibeaconPending) {
                return 0;
            }
            if (!beaconFound) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Full teardown used by the close timeout. It closes the connection, stops the beacon scan,
     * cancels the reconnect, watchdog and deadline, and clears every session flag so the next
     * connectToDevice starts clean.
     */
    public void resetLockState() {
        disconnectGatt();
        connecting = false;
        retryCount = 0;
        bluetoothAdapter.stopLeScan(ibeaconScanCallback);
        cancelRetry();
        beaconFound = false;
        ibeaconPending = false;
        retryThreadStarted = false;
        retryScheduled = false;
        openLockSent = false;
        stopDiscovery();
        resetState();
        cancelLockTimeout();
    }

    /**
     * Starts the beacon scan only for close requests on devices with iBeacon support, and not
     * again once a beacon has been found.
     */
    public final void restartIbeaconScan() {
        if (ibeaconSupported && closeLockMode) {
            if (beaconFound) {
                return;
            }
            bluetoothAdapter.startLeScan(ibeaconScanCallback);
        }
    }

    /**
     * Returns true only when an adapter exists and is on. With no adapter it shows a dialog; with
     * the adapter off it asks the user to enable it, and the answer comes back to the activity
     * under reqEnableBt.
     */
    public boolean checkBluetoothEnabled(int reqEnableBt) {
        if (null == bluetoothAdapter) {
            DialogHelper.showDialog(context, context.getString(R.string.device_dont_support_ble),
                    context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "", null);
            HashMap<String, Object> map = new HashMap<>();
            map.put("openLockFailure", "USER_DEVICE_NOT_SUPPORT_BLUETOOTH");
            return false;
        }

        if (!bluetoothAdapter.isEnabled()) {
            requestBluetoothEnable(reqEnableBt);
            return false;
        }
        return true;
    }

    public final void requestBluetoothEnable(int reqEnableBt) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ((Activity) context).startActivityForResult(enableBtIntent, reqEnableBt);
    }

    /**
     * Synchronized entry point for every first attempt and retry. It clears the session flags,
     * drops any earlier connection and the main scan, and restarts the beacon scan. It then
     * connects directly if the address is already known, or scans for it otherwise.
     */
    public synchronized void connectToDevice(String address) {
        connected = false;
        beaconFound = false;
        ibeaconPending = false;
        connecting = false;
        scanStarted = false;
        disconnectGatt();
        bluetoothAdapter.stopLeScan(scanCallback);
        lastScanTime = System.currentTimeMillis();
        restartIbeaconScan();
        // For example, the first call for a new address scans; a retry with the same
        // targetAddress, or an address already in scannedDevices, connects directly.
        if (targetAddress.equals(address) || scannedDevices.contains(address)) {
            targetAddress = address.toUpperCase();
            connectByCachedAddress();
        } else {
            targetAddress = address.toUpperCase();
            startScan();
        }
    }

    /**
     * On Android 12 and later, scanning needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Without
     * them it requests them under code 1013 and does not scan in this call.
     */
    public void startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED)) {
                bluetoothAdapter.startLeScan(scanCallback);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 1013);
            }
        } else {
            bluetoothAdapter.startLeScan(scanCallback);
        }
        LogHelper.putTag("connectWay", "Connect way is scan");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scheduleLockTimeoutRetry();
            }
        });
    }

    /**
     * Every advertisement from the main scan is passed to onScanResult.
     */
    public BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            onScanResult(device, scanRecord);
        }
    };

    /**
     * Each advertisement re-arms the Android 8+ fallback connect, then looks for the lock's MAC
     * inside the record. A new MAC is recorded and handed to a connect task, which connects only
     * if it equals targetAddress.
     */
    public final void onScanResult(final BluetoothDevice device, final byte[] scanRecord) {
        LogHelper.logDebug("TAG11", device.getName() + "===" + scanRecord);
        if (!scanStarted) {
            scanStarted = true;
            LogHelper.appendLogEntry(10001);
            LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.scaning", "{\"des\":\"scaning\"}");
        }
        scheduleDelayedConnect();

        // The lock's MAC address follows the 0x01 0x02 marker in the advertisement
        if (scanRecord != null && scanRecord.length >= 13 && scanRecord[5] == 0x01 && scanRecord[6] == 0x02) {
            byte[] lock = new byte[6];
            System.arraycopy(scanRecord, 7, lock, 0, 6);
            final String lockMacUpper = HexUtils.toHexString(lock);
            // Repeat advertisements of the same lock stop here, so one connect task runs per MAC.
            if (scannedDevices.contains(lockMacUpper)) {
                return;
            }
            scannedDevices.add(lockMacUpper);
            LogHelper.logDebug("TAG11", "");
            String msg = "{\"advertisementData\":\"" + AndroidUtil.toHexString(scanRecord) + "\"}";
            LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.ScanSuccessful", msg);
            runConnectTask(device, lockMacUpper);
        }
    }

    /**
     * Connects without scanning, on the UI thread. It then starts the 10 s watchdog and the 20 s
     * deadline; onConnectionStateChange carries the flow on.
     */
    public void connectByCachedAddress() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(targetAddress.toUpperCase());
                // An address the adapter cannot resolve ends the attempt here without arming the
                // watchdog or the deadline.
                if (null == remoteDevice) {
                    return;
                }

                gatt = null;
                LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.fastConnect", "{\"des\":\"Fast connect device\"}");
                // autoConnect false asks for a direct, immediate connection attempt.
                gatt = remoteDevice.connectGatt(context, false, gattCallback);
                LogHelper.logDebug("TAG11", "newnew==: " + gatt);
                LogHelper.putTag("connectWay", "Connect way is fast scan");
                LogHelper.appendLogEntry(10028);
                startRetryThread();
                LogHelper.logDebug("TAG11", "fastScanLeDevice");
                scheduleLockTimeout();
            }
        });
    }

    public final void runConnectTask(BluetoothDevice device, String lockMacUpper) {
        TaskExecutor.execute(new ScanMatchConnectTask(this, lockMacUpper, device));
    }

    /**
     * Drives the protocol: connect, discover services, enable notifications, then decode each
     * notification and send the next command.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            LogHelper.logDebug("TAG11", "onDescriptorWrite");
            if (lockCallback != null) {
                LogHelper.appendLogEntry(10015);
                commandSender.sendGetTokenCommand(BleLockController.this.gatt, (WXEntryActivity) context);
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                onConnected(gatt);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogHelper.logDebug("TAG11", "DISCONNECTED==" + status + "==gatt" + gatt);
                LogHelper.appendLogEntry(10008);
                LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.deviceDisconnected", "{\"errorCode\":\"" + status + "\"}");
                if (status == 133) {
                    LogHelper.appendLogEntry(10038);
                    LogHelper.putTag("errorMessage", "Device is disconnect,errorcode is 133");
                } else {
                    LogHelper.appendLogEntry(10039);
                    LogHelper.putTag("errorMessage", "Device is disconnect,errorcode is " + status);
                }
                LogHelper.appendLogEntry(10009);
                maybeScheduleRetry();

            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogHelper.logDebug("TAG11", "onCharacteristicRead: " + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.w("TAG", "onCharacteristicWrite: " + status);
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            LogHelper.logDebug("TAG11", "onCharacteristicChanged");
            LogHelper.logDebug("TAG11", gatt + "==" + BleLockController.this.gatt);
            final byte[] tempBytes = characteristic.getValue();
            // Replies shorter than 16 bytes are only reported raw; any bytes after the sixteenth
            // are dropped.
            if (tempBytes == null || tempBytes.length < 16) {
                String shortReply = tempBytes == null ? "null" : AndroidUtil.toHexString(tempBytes);
                LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.unknowBluetoothReply", "{\"replyStr\":\"" + shortReply + "\"}");
                return;
            }
            byte[] data = new byte[16];
            System.arraycopy(tempBytes, 0, data, 0, 16);
            String key = ServiceLocator.deviceCredentials.key;
            byte[] keyByte = key.getBytes();
            byte[] bytes = AndroidUtil.decryptAes(data, keyByte);
            // A failed decryption, or one that does not return exactly 16 bytes, is reported and
            // ignored.
            if (bytes == null || bytes.length != 16) {
                String reply = bytes == null ? "null" : AndroidUtil.toHexString(bytes);
                LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.unknowBluetoothReply", "{\"replyStr\":\"" + reply + "\"}");
                return;
            }
            int replyId = ShortReader.readBigEndianShort(bytes);
            LogHelper.logDebug("TAG11", "replyId==" + replyId);
            switch (replyId) {
                // Stores the token. Lock types outside the kick-scooter transport ask for power
                // next. Kick scooters in close mode send the close command, and in open mode
                // report 108 so the caller can send the open command.
                case 0x0602:	//get token
                    ServiceLocator.deviceCredentials.setToken(bytes);
                    LogHelper.appendLogEntry(10016);
                    LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.getTokenReply", "{\"token\":\"" + AndroidUtil.toHexString(ServiceLocator.deviceCredentials.token) + "\"}");
                    if (!AppSettings.defaultTransport.equals("ekickscooter") || (!ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos") && !ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("hopon") && !ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("scoot"))) {
                        commandSender.sendGetPowerCommand(gatt, ServiceLocator.deviceCredentials.token, (WXEntryActivity) context);
                    } else if (closeLockMode) {
                        commandSender.sendCloseKickScooterCommand(BleLockController.this.gatt, ServiceLocator.deviceCredentials.token, ServiceLocator.deviceCredentials.password.getBytes(), (WXEntryActivity) context);
                        if (AppSettings.defaultTransport.equals("ekickscooter") && (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("hopon") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("scoot"))) {
                            // The reply is simulated: a zeroed 4-byte array makes bytes[3] equal
                            // 0, so handleKickScooterClose takes its success path, and the link is
                            // dropped 1 s later.
                            handleKickScooterClose(new byte[4], 0x0512);
                            Timer localTimer = new Timer();
                            localTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    disconnectGatt();
                                }
                            }, 1000);
                        }
                    } else {
                        lockCallback.onPairResult(108, 1);
                    }
                    break;
                // Lock status reply.
                case 0x050F:
                    handleLockStatus(bytes);
                    break;
                case 0x0502:
                    handleOpenLockReply(bytes, replyId);
                    break;
                // The power reply keeps bytes[3] as deviceStatus. Device type 5 asks for its beam
                // id first; every other type goes straight to lock status.
                case 0x0202:
                    ServiceLocator.deviceConfig.deviceStatus = bytes[3];
                    LogHelper.appendLogEntry(10017);
                    LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.getPowerReply", "{\"power\":\"" + ServiceLocator.deviceConfig.deviceStatus + "\"}");
                    if (ServiceLocator.deviceCredentials.deviceType == 5) {
                        commandSender.sendGetBeamIdCommand(gatt, ServiceLocator.deviceCredentials.token, (WXEntryActivity) context);
                    } else {
                        commandSender.sendGetLockStatusCommand(gatt, ServiceLocator.deviceCredentials.token, (WXEntryActivity) context);
                    }
                    break;
                case 0x0512:
                    handleKickScooterClose(bytes, replyId);
                    break;
                // On code 0, bytes 4 to 9 become the hex name and the flow goes on to lock status.
                // On other codes, open requests still go on. Close requests go on with an empty
                // name only for one serial-number substring, and otherwise end the session.
                case 0x0902:
                    byte code = bytes[3];
                    JSONObject object = new JSONObject();
                    if (code == 0) {
                        byte[] bleAdress = new byte[6];
                        System.arraycopy(bytes, 4, bleAdress, 0, 6);
                        ServiceLocator.deviceCredentials.name = AndroidUtil.toHexString(bleAdress);
                        commandSender.sendGetLockStatusCommand(gatt, ServiceLocator.deviceCredentials.token, (WXEntryActivity) context);
                        try {
                            object.put("beamid", ServiceLocator.deviceCredentials.name);
                            object.put("status", "success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (closeLockMode) {
                            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos")) {
                                ServiceLocator.deviceCredentials.name = "";
                                commandSender.sendGetLockStatusCommand(gatt, ServiceLocator.deviceCredentials.token, (WXEntryActivity) context);
                            } else {
                                ((WXEntryActivity) context).webDelegate.dismissProgress();
                                cancelLockTimeout();
                                disconnectGatt();
                                bluetoothAdapter.stopLeScan(ibeaconScanCallback);
                                resetState();
                            }
                        } else {
                            commandSender.sendGetLockStatusCommand(gatt, ServiceLocator.deviceCredentials.token, (WXEntryActivity) context);
                        }
                        try {
                            object.put("beamid", "");
                            object.put("status", "failed");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.getBeamIdReply", object.toString());
                    break;
                // Unrecognised reply ids are reported as hex and otherwise ignored.
                default:
                    String reply = "{\"replyStr\":\"" + AndroidUtil.toHexString(bytes) + "\"}";
                    LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.unknowBluetoothReply", reply);
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            LogHelper.logDebug("TAG11", "onServicesDiscovered==" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {//发现服务时，根据serviceUuid去查找该服务，未找到说明该服务未被发现
                setupGattCharacteristics(gatt);
            } else if (status == BluetoothGatt.STATE_DISCONNECTED) {
                LogHelper.logDebug("TAG11", "onServicesDiscovered==STATE_DISCONNECTED");
                LogHelper.appendLogEntry(10013);
                LogHelper.appendLogEntry(10014);
                LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.serviceDisconnected", "{\"des\":\"Service disconnected\"}");
                maybeScheduleRetry();
            }
        }
    };

    /**
     * Sends the open command once the caller decides to. Device type 10 uses the delayed open with
     * its order number, which must hold at least 26 hex characters. For the kick-scooter
     * transport, success is simulated and the link is dropped after 1 s.
     */
    public void sendCommand(int openLockFlag) {
        if (ServiceLocator.deviceCredentials.deviceType == 10) {
            byte[] orderNumber = hexStringToBytes(ServiceLocator.deviceCredentials.orderNumber);
            commandSender.sendOpenLockDelayed(gatt, ServiceLocator.deviceCredentials.token, ServiceLocator.deviceCredentials.password.getBytes(), orderNumber, (WXEntryActivity) context);
            openLockSent = true;
        } else {
            commandSender.sendOpenLockCommand(gatt, ServiceLocator.deviceCredentials.token, ServiceLocator.deviceCredentials.password.getBytes(), openLockFlag, (WXEntryActivity) context);
            openLockSent = true;
            if (AppSettings.defaultTransport.equals("ekickscooter") && (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("hopon") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("scoot"))) {
                // A zeroed array has bytes[3] equal 0, which handleOpenLockReply treats as
                // success.
                handleOpenLockReply(new byte[4], 0x0502);
                Timer localTimer = new Timer();
                localTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        disconnectGatt();
                    }
                }, 1000);
            }
        }
    }

    /**
     * bytes[3] is the lock status, and 0 means open, as the failure messages show. Close requests
     * report the status, or with beacon support pass it to handleIbeaconResult. Open requests
     * report it to the caller before the open command is sent, and confirm or end the attempt
     * after it.
     */
    public final void handleLockStatus(byte[] bytes) {
        byte mLockStatus = bytes[3];
        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.getLockStatusReply", "{\"lockStatus\":\"" + mLockStatus + "\"}");
        LogHelper.logDebug("TAG11", "lockStatus::" + mLockStatus);
        if (closeLockMode) {
            LogHelper.logDebug("TAG11", beaconFound + "");
            if (ibeaconSupported) {
                handleIbeaconResult(mLockStatus);
            } else {
                if (mLockStatus == 0) {
                    LogHelper.appendLogEntry(10021);
                    LogHelper.putTag("errorMessage", "Closing lock but the lock status is opened,Close lock failed");
                } else {
                    LogHelper.appendLogEntry(10020);
                }
                cancelLockTimeout();
                disconnectGatt();
                lockCallback.onPairResult(mLockStatus, 1);
            }
        } else {
            if (mLockStatus == 0) {
                LogHelper.appendLogEntry(10019);
                LogHelper.putTag("errorMessage", "Opening lock but the lock device status has opened,Open lock failed");
            } else {
                LogHelper.appendLogEntry(10018);
            }
            // After the open command, status 0 confirms the opening as 0x0502; a nonzero status
            // only hides progress, and the link is dropped either way.
            if (openLockSent) {
                LogHelper.logDebug("TAG11", "isSendOpenLockCommand==" + mLockStatus);
                if (mLockStatus != 0) {
                    ((WXEntryActivity) context).webDelegate.hideProgress();
                } else {
                    if (lockCallback != null) {
                        lockCallback.onPairResult(0x0502, 0);
                    }
                }
                disconnectGatt();
                openLockSent = false;
            } else {
                // Before the open command, the status goes to the caller with 0 as the second
                // argument, marking the open flow.
                lockCallback.onPairResult(mLockStatus, 0);
            }
        }
    }

    /**
     * Reports the close at once if the beacon was already seen, or if the lock reports status 0.
     * Otherwise it sets ibeaconPending so onIbeaconScanned, tryCloseLockOnBeacon or the deadline
     * finishes the close.
     */
    public final void handleIbeaconResult(int mLockStatus) {
        if (beaconFound) {
            bluetoothAdapter.stopLeScan(ibeaconScanCallback);
            lockCallback.onPairResult(mLockStatus, 1);
            cancelLockTimeout();
            resetState();
            disconnectGatt();
            beaconFound = false;
            ibeaconPending = false;
            LogHelper.logDebug("TAG11", "回调时已经扫到beacon");
        } else {
            if (mLockStatus == 0) { //关锁时扫不到beacon, 锁状态为0, 则正常回调
                bluetoothAdapter.stopLeScan(ibeaconScanCallback);
                lockCallback.onPairResult(mLockStatus, 1);
                cancelLockTimeout();
                resetState();
                disconnectGatt();
                beaconFound = false;
                ibeaconPending = false;
            } else {
                beaconFound = false;
                ibeaconPending = true;
                LogHelper.logDebug("TAG11", "还没扫描到ibeacon 设置标记等ibeacon扫到后才回调");
            }
        }
    }

    /**
     * bytes[3] selects the outcome: 0 reports success with the reply id and disconnects, and 1
     * shows a failure and disconnects. Any other code only cancels the deadline.
     */
    public final void handleKickScooterClose(byte[] bytes, int kickScooterClose) {
        cancelLockTimeout();
        byte closeScooterReplyCode = bytes[3];
        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.kickScooterCloseReply", "{\"result\":\"" + AndroidUtil.toHexString(bytes) + "\"}");
        LogHelper.logDebug("TAG11", "openLockReplyCode==" + closeScooterReplyCode);
        switch (closeScooterReplyCode) {
            case 0x00:
                if (lockCallback != null) {
                    lockCallback.onPairResult(kickScooterClose, closeScooterReplyCode);
                }
                disconnectGatt();
                break;
            case 0x01:
                ToastUtil.showLongToast(this.context, "ble protocol shows can close the eKickScooter failed");
                LogHelper.appendLogEntry(11050);
                ((WXEntryActivity) context).webDelegate.showFailure();
                disconnectGatt();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels without setting the fields to null; startRetryTimer always builds a new Timer and
     * task, so the cancelled ones are never rescheduled.
     */
    public final void cancelRetry() {

        if (retryTimer != null) {
            retryTimer.cancel();
        }
        if (retryTask != null) {
            retryTask.cancel();
        }
    }

    /**
     * Every advertisement from the beacon scan is passed to onIbeaconScanned.
     */
    public BluetoothAdapter.LeScanCallback ibeaconScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            onIbeaconScanned(device, rssi, scanRecord);
        }
    };

    /**
     * Acts only for close requests. A non-matching advertisement starts beacon polling once, after
     * 5 s. The first match either completes a close that was waiting for the beacon with (1, 1),
     * or stops the scan and leaves beaconFound set for handleIbeaconResult.
     */
    public final void onIbeaconScanned(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (!closeLockMode) {
            return;
        }
        if (!isIbeaconMatch(device, rssi, scanRecord)) {
            if (!beaconRetryPending) {
                beaconRetryPending = true;
                handler.postDelayed(beaconRetryRunnable, 5000);
            }
        } else if (!beaconFound) {
            beaconFound = true;
            ((WXEntryActivity) context).webDelegate.stopLoading();
            if (ibeaconPending) {
                bluetoothAdapter.stopLeScan(ibeaconScanCallback);
                ibeaconPending = false;
                beaconFound = false;
                lockCallback.onPairResult(1, 1);
                LogHelper.logDebug("TAG11", "先扫到锁在回调");
                resetState();
                cancelLockTimeout();
                disconnectGatt();
            } else {
                bluetoothAdapter.stopLeScan(ibeaconScanCallback);
                beaconFound = true;
                LogHelper.logDebug("TAG11", "");
            }
        }
    }

    /**
     * Returns true for every advertisement when ignoreAdvertisements is set. Otherwise it needs a
     * parsable beacon, scanFinished to be false, and a UUID equal to one of the two configured
     * resource strings.
     */
    public final boolean isIbeaconMatch(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (ignoreAdvertisements) {
            return true;
        }
        BeaconParser.BeaconData beaconData = BeaconParser.parse(device, rssi, scanRecord);
        if (beaconData == null) {
            return false;
        }
        if (scanFinished) {
            return false;
        }
        return context.getString(R.string.ibeacon_device_uuid_1).equals(beaconData.uuid) ||
                context.getString(R.string.ibeacon_device_uuid_2).equals(beaconData.uuid);
    }

    /**
     * Ends the open attempt whatever the reply: the deadline is cancelled and the connecting and
     * openLockSent flags are cleared. bytes[3] then selects success with a disconnect, failure
     * with a disconnect, or 2, which is reported as (2, 0) while the connection stays open.
     */
    public final void handleOpenLockReply(byte[] bytes, int openLockReplyCode) {
        cancelLockTimeout();
        connecting = false;
        openLockSent = false;
        byte mOpenLockReplyCode = bytes[3];
        LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.openLockReply", "{\"result\":\"" + AndroidUtil.toHexString(bytes) + "\"}");
        LogHelper.logDebug("TAG11", "openLockReplyCode==" + mOpenLockReplyCode);
        switch (mOpenLockReplyCode) {
            case 0x00:
                if (lockCallback != null) {
                    LogHelper.logDebug("dedwfrfr", "UNLOCK_IS_SUCCESSFUL==" + mOpenLockReplyCode);
                    LogHelper.appendLogEntry(10022);
                    lockCallback.onPairResult(openLockReplyCode, mOpenLockReplyCode);
                    LogHelper.logDebug("TAG11", "Open Lock Successful,Lock status is " + mOpenLockReplyCode);
                }
                disconnectGatt();
                break;
            case 0x01:
                LogHelper.logDebug("dedwfrfr", "UNLOCK_IS_FAILED==" + mOpenLockReplyCode);
                ToastUtil.showShortToast(context, context.getString(R.string.unlock_failed));
                LogHelper.appendLogEntry(10023);
                LogHelper.logDebug("TAG11", "Open Lock Failed,Lock status is " + mOpenLockReplyCode);
                ((WXEntryActivity) context).webDelegate.hideProgress();
                ((WXEntryActivity) context).webDelegate.showFailure();
                HashMap<String, Object> map = new HashMap<>();
                disconnectGatt();
                break;
            case 0x02:
                LogHelper.logDebug("dedwfrfr", "UNLOCK_IS_STUCK==" + mOpenLockReplyCode);
                if (lockCallback != null) {
                    lockCallback.onPairResult(2, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Android 8 and later only. Five seconds after an advertisement, if neither connected nor
     * connecting, it connects straight to targetAddress. This covers locks whose advertisement
     * lacks the MAC marker. One such fallback is pending at a time.
     */
    public final void scheduleDelayedConnect() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!androidOScheduled) {
                    androidOScheduled = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!connected && !connecting) {
                                // The address is added before connecting, so the fallback fires at
                                // most once per address until the list changes.
                                if (scannedDevices.contains(targetAddress.toUpperCase())) {
                                    handler.removeCallbacks(this);
                                    return;
                                }
                                scannedDevices.add(targetAddress.toUpperCase());
                                LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.connectByAndroidO", "{\"des\":\"Connect device by Android8.0\"}");
                                BluetoothDevice deviceByAddress = bluetoothAdapter.getRemoteDevice(targetAddress.toUpperCase());
                                runConnectTask(deviceByAddress, targetAddress.toUpperCase());
                            }
                            androidOScheduled = false;
                            handler.removeCallbacks(this);
                        }
                    }, 5000);
                }
            }
        } catch (Exception e) {
            // Clears the flag so a later advertisement can arm the fallback again after a failure.
            androidOScheduled = false;
            e.printStackTrace();
        }
    }

    /**
     * Watchdog for a connect attempt. After 10 s, unless interrupted or services were found, it
     * drops the connection and starts over through connectToDevice.
     */
    public void startRetryThread() {
        if (!retryThreadStarted) {
            retryThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    retryThreadStarted = true;
                    try {
                        Thread.sleep(10000L);
                        if (servicesDiscovering) {
                            return;
                        }//found services, stop retry
                        // An interrupt during the sleep lands in the catch instead; this check
                        // covers an interrupt that arrives just after the sleep.
                        if (!Thread.currentThread().isInterrupted()) {
                            LogHelper.logDebug("TAG11", "unConnectRetry重连==");
                            LogHelper.appendLogEntry(10027);
                            LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.sendConnectTimeOut", "{\"des\":\"Connecting,but time out,start retry\"}");
                            disconnectGatt();
                            connectToDevice(targetAddress);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        LogHelper.logDebug("TAG11", "unConnectRetry异常");
                    }
                }
            });
            retryThread.start();
        }
    }

    /**
     * Calls the hidden refresh method of BluetoothGatt through reflection to clear its cached
     * services. It returns that result, or false for a null gatt or any exception.
     */
    public boolean refreshGattCache(BluetoothGatt gatt) {//clears the gatt cache through the hidden refresh method
        if (gatt != null) {
            try {
                BluetoothGatt localBluetoothGatt = gatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod(
                        "refresh", new Class[0]);
                if (localMethod != null) {
                    boolean bool = ((Boolean) localMethod.invoke(
                            localBluetoothGatt, new Object[0])).booleanValue();
                    return bool;
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Stops the main scan, then, under the controller's lock, refreshes, disconnects and closes
     * the connection and sets it to null. A later callback for that connection no longer matches
     * gatt and is treated as stale.
     */
    public void disconnectGatt() {
        bluetoothAdapter.stopLeScan(scanCallback);
        synchronized (this) {
            if (null != gatt) {
                LogHelper.logDebug("TAG11", "disconnect: " + gatt);
                LogHelper.logDebug("TAG11", "isSendOpenLockCommand==disconnect" + openLockSent);
                refreshGattCache(gatt);
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        }
    }

    /**
     * Works only while a connection exists. It drops the connection and reconnects after 300 ms;
     * with gatt null nothing is armed and retryScheduled stays false.
     */
    public final void startRetryTimer() {
        if (this.gatt != null) {
            disconnectGatt();
            connected = false;
            retryScheduled = true;
            retryTimer = new Timer();
            retryTask = new TimerTask() {
                @Override
                public void run() {
                    connectToDevice(targetAddress);
                    retryScheduled = false;
                    retryCount++;
                    LogHelper.logDebug("TAG11", "");
                    LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.retryConnect", "{\"des\":\"Retry connect\"}");
                    LogHelper.appendLogEntry(10025);
                }
            };
            retryTimer.schedule(retryTask, 300);
        }
    }

    /**
     * Continues only for the current connection, by starting service discovery. A connection that
     * no longer matches gatt is closed and the flow restarts through connectToDevice.
     */
    public final void onConnected(final BluetoothGatt gatt) {
        LogHelper.logDebug("TAG11", "connected");
        LogHelper.appendLogEntry(10004);
        if (gatt == this.gatt) {
            LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.connectSuccessful", "{\"des\":\"Connect is successful\"}");
            connected = true;
            retryScheduled = false;
            cancelRetry();
            LogHelper.appendLogEntry(10007);
            LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.tryToDiscoverServices", "{\"des\":\"Try to discover services\"}");
            gatt.discoverServices();
        } else {
            LogHelper.logDebug("TAG11", "");
            LogHelper.appendLogEntry(10005);
            gatt.close();
            LogHelper.appendLogEntry(10006);
            LogHelper.sendRequest((WXEntryActivity) context, "NativeBLE.connectIsError", "{\"des\":\"Connect Gatt is error\"}");
            connectToDevice(targetAddress);
        }
    }

    /**
     * Non-cancelable custom dialog, 80% of the screen width; for example, 1080 px gives 864 px.
     * Cancel reports 65535 and disconnects, and Retry reconnects. Nothing is shown unless context
     * is an Activity.
     */
    public void showRetryDialog(final Context context) {
        try {
            if (context != null) {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int screenWidth = AndroidUtil.getScreenWidth(context);
                            final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
                            builder.setCancelable(false)
                                    .setContentView2(R.layout.dialog_bluetooth_retry)
                                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setWidth(((int) (screenWidth * 0.8)))
                                    .setTheme(R.style.Dialog)
                                    .setOnClickListener2(R.id.dialog_bluetooth_retry_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (lockCallback != null) {
                                                lockCallback.onPairResult(65535, 0);
                                            }
                                            disconnectGatt();
                                            builder.dismiss();
                                        }
                                    })
                                    .setOnClickListener2(R.id.dialog_bluetooth_retry, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                            if (closeLockMode) {
                                                LogHelper.appendLogEntry(10029);
                                            } else {
                                                LogHelper.appendLogEntry(10000);
                                            }
                                            connectToDevice(targetAddress);
                                        }
                                    }).create()
                                    .show();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

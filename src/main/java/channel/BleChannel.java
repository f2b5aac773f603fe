/*
 * setCallback, and setMessageHandler, must come before connect, because connect calls
 * callback.onStart at once and the GATT and reader threads use both. Control passes from a timed
 * scan to connectGatt, then to service discovery and the descriptor write, and only then to the
 * reader. Notified bytes enter the blocking queue on the GATT callback thread. The reader thread
 * drains that queue through the builder's adapter and passes each whole packet to the handler.
 * close, or a new connect, stops the scan, drops the GATT connection and ends the reader.
 */
package channel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import app.bleprofile.BleUuidProvider;
import app.call.Packet;
import app.helper.BleModuleHelper;

import ble.scan.BleScanner;
import ble.scan.TimedBleScanCallback;

import bluetooth.link.RequestBuilder;

import connection.BleConnection;

import gatt.ConnectionCallback;

/**
 * GATT link to a lock: scans for the builder's address, connects, finds the profile's service,
 * enables notifications on its Tx characteristic and reports onReady once the descriptor is
 * written. Packets go out on the write characteristic; notified bytes are cut into packets by the
 * builder's adapter on a reader thread and handed to the message handler.
 */
public final class BleChannel implements BleConnection {

    /**
     * Ten seconds. If the lock is not seen by then, the scan stops and callback.onStopped gets a
     * device built from the address.
     */
    public static final long SCAN_TIMEOUT = 10000;
    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor (0x2902). Writing the
     * enable value to it makes the remote side send notifications.
     */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final RequestBuilder<?> builder;
    /**
     * One Byte per entry, with no bound. It is filled on the GATT callback thread and emptied by
     * the reader thread.
     */
    private final LinkedBlockingQueue<Byte> received = new LinkedBlockingQueue<>();
    private MessageHandler handler;
    private ConnectionCallback callback;
    private TimedBleScanCallback scan;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private Thread reader;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                callback.onConnected(g.getDevice());
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The reader stops and the GATT object is closed before the callback hears of the
                // disconnect.
                stopReader();
                g.close();
                callback.onDisconnected(g.getDevice());
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            callback.onServicesDiscovered(g.getDevice());
            BleUuidProvider profile = builder.getProfile();
            BluetoothGattService service = g.getService(profile.getServiceUuid());
            BluetoothGattCharacteristic tx = service == null ? null : service.getCharacteristic(profile.getTxCharUuid());
            writeCharacteristic = service == null ? null : service.getCharacteristic(profile.getWriteCharUuid());
            // config is null when the Tx characteristic is missing or has no such descriptor.
            // Without both the write characteristic and the descriptor, the channel reports
            // onError and never becomes ready.
            BluetoothGattDescriptor config = tx == null ? null : tx.getDescriptor(CLIENT_CONFIG);
            if (writeCharacteristic == null || config == null) {
                callback.onError(g.getDevice(), "lock service not found", status);
                return;
            }
            // setCharacteristicNotification only enables delivery on this side. The descriptor
            // write asks the lock to send, and readiness waits for its result in
            // onDescriptorWrite.
            g.setCharacteristicNotification(tx, true);
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                callback.onError(g.getDevice(), "enabling notifications failed", status);
                return;
            }
            // The reader starts only once notifications are on. startReader empties the queue, so
            // bytes received before this point are dropped.
            startReader();
            callback.onReady(g.getDevice());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Bytes are queued in arrival order. Packet boundaries come from the adapter, not from
            // notification boundaries.
            for (byte b : characteristic.getValue()) {
                received.add(b);
            }
        }
    };

    public BleChannel(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void connect() {
        // Tears down any earlier scan, connection and reader, so a repeated connect leaves only
        // one of each.
        close();
        callback.onStart();
        final String address = builder.getAddress();
        scan = new TimedBleScanCallback(SCAN_TIMEOUT) {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // A callback replaced by a newer connect or by close ignores further results, as
                // do other devices. The address match ignores case.
                if (scan != this || !device.getAddress().equalsIgnoreCase(address)) {
                    return;
                }
                BleScanner.INSTANCE.stopScan(this);
                scan = null;
                // autoConnect is false, so this is a direct connection attempt using the
                // application context.
                gatt = device.connectGatt(BleModuleHelper.instance.getApplication(), false, gattCallback);
            }

            @Override
            protected void onTimeout() {
                scan = null;
                callback.onStopped(BleScanner.INSTANCE.getAdapter().getRemoteDevice(address));
            }
        };
        BleScanner.INSTANCE.startScan(scan);
    }

    @Override
    public void send(Packet pack) throws IOException {
        BluetoothGatt g = gatt;
        if (g == null || writeCharacteristic == null) {
            throw new IOException("lock not connected");
        }
        writeCharacteristic.setValue(pack.getBytes());
        if (!g.writeCharacteristic(writeCharacteristic)) {
            throw new IOException("write failed");
        }
    }

    @Override
    public void reset() {
        // Restarting the reader also empties the queue, which discards any bytes of a
        // half-received packet.
        stopReader();
        startReader();
    }

    @Override
    public void close() {
        if (scan != null) {
            BleScanner.INSTANCE.stopScan(scan);
            scan = null;
        }
        BluetoothGatt g = gatt;
        // Cleared before disconnecting, so send throws "lock not connected" from here on.
        gatt = null;
        writeCharacteristic = null;
        if (g != null) {
            g.disconnect();
            g.close();
        }
        stopReader();
    }

    /**
     * startReader and stopReader are called from the GATT callback thread and the caller's thread.
     * Both synchronize on the channel so the reader field is changed by one thread at a time.
     */
    private synchronized void startReader() {
        received.clear();
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // fetch pulls bytes one at a time from the queue's blocking take until it
                        // has a whole packet. An interrupt from stopReader ends the loop through
                        // InterruptedException.
                        handler.send(builder.getAdapter().fetch(received::take));
                    }
                } catch (InterruptedException e) {
                    // closed
                }
            }
        }, "BleChannel reader");
        // As a daemon, the reader does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    private synchronized void stopReader() {
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
    }
}

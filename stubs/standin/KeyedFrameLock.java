/*
 * Plays a Bluetooth lock against Robolectric's shadows, with everything run on the main looper.
 * install hooks the device's GATT connection and starts a loop that, every 100 ms and only while
 * no connection is held, hands the device to each registered LE scan callback. On connectGatt,
 * accept builds the service, swaps in a callback that records the connection and forwards each
 * event to the app's own callback, then posts the connection notice. A write to the rx
 * characteristic is answered through a tx change only after the app has written the
 * enable-notification value to tx's descriptor. The key id, open state and unlock time it keeps
 * are what a test reads back.
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import app.ble.BleUuids;
import channel.BleChannel;
import framing.ByteSourceFactory;
import packet.PacketBase;
import packets.ReplyPacket;

/**
 * Stand-in for the keyed-frame Bluetooth lock (device type 12), a device these machines lack. It
 * plays the lock on Robolectric's Bluetooth shadows: it advertises its address to LE scans, accepts
 * the GATT connection (announced on the main looper after connectGatt returns), exposes the
 * UART-like service of app.ble.BleUuids, answers the key exchange (command 0 with its key) with a
 * key id, and answers commands that carry that key id as a lock: 5 opens it, 21 closes it, others
 * are acknowledged. Frames use the app's own layout (packet.PacketBase). A silent lock answers
 * nothing.
 */
public final class KeyedFrameLock {

    public static final int UNLOCK = 5;
    public static final int LOCK = 21;

    private final String key;
    private final BleUuids uuids = new BleUuids();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    public volatile boolean silent;
    private volatile boolean open;
    private volatile int keyId;
    private volatile long unlockTime;
    private BluetoothGatt connection;

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (connection == null) {
                ShadowBluetoothAdapter air = Shadow.extract(adapter);
                for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(air.getLeScanCallbacks())) {
                    scan.onLeScan(device, -60, new byte[]{2, 0x01, 0x06});
                }
            }
            main.postDelayed(this, 100);
        }
    };

    public KeyedFrameLock(Context context, String address, String key) {
        this.key = key;
        adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(address);
    }

    /**
     * Powers the lock on: it starts advertising and accepts GATT connections.
     */
    public void install() {
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setGattConnectionInterceptor(this::accept);
        main.post(advertise);
    }

    public boolean isOpen() {
        return open;
    }

    public int getKeyId() {
        return keyId;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    private void accept(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        final BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(uuids.getServiceUuid(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(uuids.getTxCharUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        final BluetoothGattDescriptor config = new BluetoothGattDescriptor(BleChannel.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE);
        tx.addDescriptor(config);
        final BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(uuids.getWriteCharUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(tx);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                connection = newState == BluetoothGatt.STATE_CONNECTED ? g : null;
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                byte[] answer = c == rx ? answer(c.getValue()) : null;
                if (answer != null && Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    tx.setValue(answer);
                    app.onCharacteristicChanged(g, tx, answer);
                    app.onCharacteristicChanged(g, tx);
                }
            }
        });
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /**
     * The reply frame to a written frame, or null when the lock keeps silent.
     */
    private byte[] answer(byte[] written) {
        if (silent) {
            return null;
        }
        PacketBase frame;
        try {
            frame = (PacketBase) new ByteSourceFactory().fetch(ByteBuffer.wrap(written)::get);
        } catch (InterruptedException e) {
            return null;
        }
        ReplyPacket reply = new ReplyPacket();
        reply.setFlags(frame.getFlags());
        if (frame.getKeyId() == 0 && frame.getFlags() == 0) {
            if (!key.equals(new String(frame.getPayload(), StandardCharsets.UTF_8))) {
                return null;
            }
            keyId = 1 + new Random().nextInt(255);
            reply.setPayload(new byte[]{(byte) keyId});
            return reply.getBytes();
        }
        if (keyId == 0 || frame.getKeyId() != keyId) {
            return null;
        }
        if (frame.getFlags() == UNLOCK) {
            open = true;
            unlockTime = ByteBuffer.wrap(frame.getPayload(), 5, 4).getInt() & 0xFFFFFFFFL;
        } else if (frame.getFlags() == LOCK) {
            open = false;
        }
        reply.setKeyId(keyId);
        reply.setPayload(new byte[]{0});
        return reply.getBytes();
    }
}

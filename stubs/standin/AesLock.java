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

import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import device.ble.BleLockController;

/**
 * Stand-in for the AES Bluetooth lock that device.ble.BleLockController drives (device types other
 * than 12), a device these machines lack. It plays the lock on Robolectric's Bluetooth shadows:
 * it advertises its address after the 0x01 0x02 marker, accepts the GATT connection (announced on
 * the main looper after connectGatt returns), offers the controller's service with a notify and a
 * write characteristic, and answers each 16-byte AES-ECB request (under its key) as a lock: token
 * 0x0601, power 0x0201, beam id 0x0901, status 0x050E, unlock 0x0501 (which opens it) and close
 * 0x0511 (which closes it), each with the reply id one higher, posted to the main looper after the
 * write. Requests other than the token must carry the token it handed out; a request it can't read
 * (made under another key) goes unanswered.
 */
public final class AesLock {
    private final byte[] key;
    private final byte[] token = {0x11, 0x22, 0x33, 0x44};
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final byte[] address = new byte[6];
    private volatile boolean open;
    private BluetoothGatt connection;

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (connection == null) {
                byte[] record = new byte[13];
                record[0] = 2;
                record[1] = 0x01;
                record[2] = 0x06;
                record[3] = 8;
                record[4] = (byte) 0xFF;
                record[5] = 0x01;
                record[6] = 0x02;
                System.arraycopy(address, 0, record, 7, 6);
                ShadowBluetoothAdapter air = Shadow.extract(adapter);
                for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(air.getLeScanCallbacks())) {
                    scan.onLeScan(device, -60, record);
                }
            }
            main.postDelayed(this, 100);
        }
    };

    public AesLock(Context context, String mac, String key) {
        this.key = key.getBytes();
        adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(mac);
        String[] parts = mac.split(":");
        for (int i = 0; i < 6; i++) {
            address[i] = (byte) Integer.parseInt(parts[i], 16);
        }
    }

    /** Powers the lock on: it starts advertising and accepts GATT connections. */
    public void install() {
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setGattConnectionInterceptor(this::accept);
        main.post(advertise);
    }

    public boolean isOpen() {
        return open;
    }

    private void accept(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        final BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(BleLockController.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleLockController.characteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        final BluetoothGattDescriptor config = new BluetoothGattDescriptor(BleLockController.descriptorUuid, BluetoothGattDescriptor.PERMISSION_WRITE);
        notify.addDescriptor(config);
        final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleLockController.secondCharacteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                boolean connected = newState == BluetoothGatt.STATE_CONNECTED;
                if (connected == (connection != null)) {
                    return; // a lock reports a change of state only
                }
                connection = connected ? g : null;
                // as over the air, the news of a change comes after the call that made it
                main.post(() -> app.onConnectionStateChange(g, status, newState));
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
                byte[] answer = c == write ? answer(c.getValue()) : null;
                if (answer != null && Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    // the reply comes over the air after the write that asked for it
                    main.post(() -> {
                        notify.setValue(answer);
                        app.onCharacteristicChanged(g, notify);
                    });
                }
            }
        });
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private byte[] aes(int mode, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            return null;
        }
    }

    /** The encrypted reply to a written request, or null when the lock does not answer it. */
    private byte[] answer(byte[] written) {
        byte[] request = written == null || written.length != 16 ? null : aes(Cipher.DECRYPT_MODE, written);
        if (request == null) {
            return null;
        }
        int id = ((request[0] & 0xFF) << 8) | (request[1] & 0xFF);
        int length = request[2];
        if (length < 0 || length > 9 || id != 0x0601 && !Arrays.equals(token, Arrays.copyOfRange(request, 3 + length, 7 + length))) {
            return null;
        }
        byte[] reply = new byte[16];
        reply[0] = (byte) ((id + 1) >> 8);
        reply[1] = (byte) (id + 1);
        switch (id) {
            case 0x0601:
                reply[2] = 4;
                System.arraycopy(token, 0, reply, 3, 4);
                break;
            case 0x0201:
                reply[2] = 1;
                reply[3] = 90;
                break;
            case 0x0901:
                reply[2] = 7;
                System.arraycopy(address, 0, reply, 4, 6);
                break;
            case 0x050E:
                reply[2] = 1;
                reply[3] = (byte) (open ? 0 : 1);
                break;
            case 0x0501:
                open = true;
                reply[2] = 1;
                break;
            case 0x0511:
                open = false;
                reply[2] = 1;
                break;
            default:
                return null;
        }
        return aes(Cipher.ENCRYPT_MODE, reply);
    }
}

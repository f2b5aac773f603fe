package app.ble2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.model.ServiceLocator;
import app.util.AndroidUtil;
import app.util.LogHelper;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;

/**
 * Writes the lock's requests (device.ble.BleLockController's lock): a 16-byte block, AES-ECB under
 * the lock's key, laid out like the replies: [0..1] request id (the reply id less one), [2] payload
 * length, the payload, then the session token where the request needs it, zero padding.
 */
public class ScooterBleSender {
    public BluetoothGattCharacteristic characteristic;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public void sendGetTokenCommand(BluetoothGatt gatt, WXEntryActivity host) {
        send(gatt, 0x0601, new byte[0], null, host, "NativeBLE.sendGetToken");
    }

    public void sendGetPowerCommand(BluetoothGatt gatt, byte[] token, WXEntryActivity host) {
        send(gatt, 0x0201, new byte[0], token, host, "NativeBLE.sendGetPower");
    }

    public void sendGetBeamIdCommand(BluetoothGatt gatt, byte[] token, WXEntryActivity host) {
        send(gatt, 0x0901, new byte[0], token, host, "NativeBLE.sendGetBeamId");
    }

    public void sendGetLockStatusCommand(BluetoothGatt gatt, byte[] token, WXEntryActivity host) {
        send(gatt, 0x050E, new byte[0], token, host, "NativeBLE.sendGetLockStatus");
    }

    public void sendOpenLockCommand(BluetoothGatt gatt, byte[] token, byte[] password, int flag, WXEntryActivity host) {
        send(gatt, 0x0501, withFlag(password, flag), token, host, "NativeBLE.sendOpenLock");
    }

    /**
     * The unlock, a moment later, followed by the order number (13 bytes) it belongs to once the
     * unlock's write has had the same time to finish (a write is refused while one is pending).
     */
    public void sendOpenLockDelayed(final BluetoothGatt gatt, final byte[] token, final byte[] password, final byte[] orderNumber, final WXEntryActivity host) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendOpenLockCommand(gatt, token, password, 0, host);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send(gatt, 0x0503, orderNumber, null, host, "NativeBLE.sendOrderNumber");
                    }
                }, 300);
            }
        }, 300);
    }

    public void sendCloseKickScooterCommand(BluetoothGatt gatt, byte[] token, byte[] password, WXEntryActivity host) {
        send(gatt, 0x0511, withFlag(password, 1), token, host, "NativeBLE.sendCloseKickScooter");
    }

    static byte[] withFlag(byte[] password, int flag) {
        byte[] payload = new byte[Math.min(password.length, 8) + 1];
        System.arraycopy(password, 0, payload, 0, payload.length - 1);
        payload[payload.length - 1] = (byte) flag;
        return payload;
    }

    /** The plain 16-byte block of a request. */
    public static byte[] frame(int id, byte[] payload, byte[] token) {
        byte[] block = new byte[16];
        block[0] = (byte) (id >> 8);
        block[1] = (byte) id;
        int length = Math.min(payload == null ? 0 : payload.length, 13);
        block[2] = (byte) length;
        if (length > 0) {
            System.arraycopy(payload, 0, block, 3, length);
        }
        if (token != null) {
            System.arraycopy(token, 0, block, 3 + length, Math.min(token.length, 13 - length));
        }
        return block;
    }

    void send(BluetoothGatt gatt, int id, byte[] payload, byte[] token, WXEntryActivity host, String event) {
        if (gatt == null || characteristic == null) {
            return;
        }
        byte[] data = AndroidUtil.encryptAes(frame(id, payload, token), ServiceLocator.deviceCredentials.key.getBytes());
        characteristic.setValue(data);
        boolean written = gatt.writeCharacteristic(characteristic);
        LogHelper.sendRequest(host, event, "{\"written\":" + written + "}");
    }
}

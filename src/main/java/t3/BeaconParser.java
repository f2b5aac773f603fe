/*
 * Scans a BLE advertisement record for an iBeacon structure and copies its UUID, major, minor and
 * transmit power, together with the given RSSI and device, into a BeaconData.
 */
package t3;

import android.bluetooth.BluetoothDevice;

import java.util.Locale;

/** Reads an iBeacon advertisement: manufacturer data 0x004C, type 0x02, length 0x15. */
public final class BeaconParser {

    public static final class BeaconData {
        /** Upper-case, with dashes: "FDA50693-A4E2-4FB1-AFCF-C6EB07647825". */
        public String uuid;
        public int major;
        public int minor;
        public int txPower;
        public int rssi;
        public BluetoothDevice device;
    }

    /** The beacon in the record, or null if the record holds none. */
    public static BeaconData parse(BluetoothDevice device, int rssi, byte[] record) {
        // Walks length-prefixed structures; each length byte covers the type and the data, so the
        // next structure starts length + 1 bytes on, and a zero length or the record's end stops
        // the walk.
        for (int i = 0; record != null && i + 1 < record.length && record[i] != 0; i += (record[i] & 0xFF) + 1) {
            int length = record[i] & 0xFF;
            int start = i + 2;
            // Needs type 0xFF and length at least 26, because the last byte read, the tx power,
            // sits at i + 26; the structure must also fit inside the record.
            if ((record[i + 1] & 0xFF) != 0xFF || length < 26 || i + length >= record.length
                    || record[start] != 0x4C || record[start + 1] != 0x00 || record[start + 2] != 0x02 || record[start + 3] != 0x15) {
                continue;
            }
            StringBuilder hex = new StringBuilder();
            for (int k = 0; k < 16; k++) {
                // Dashes before bytes 4, 6, 8 and 10 give the 8-4-4-4-12 grouping.
                if (k == 4 || k == 6 || k == 8 || k == 10) {
                    hex.append('-');
                }
                hex.append(String.format(Locale.US, "%02X", record[start + 4 + k] & 0xFF));
            }
            BeaconData data = new BeaconData();
            data.uuid = hex.toString();
            // Big-endian: bytes 0x01 0x02 give 258.
            data.major = ((record[start + 20] & 0xFF) << 8) | (record[start + 21] & 0xFF);
            data.minor = ((record[start + 22] & 0xFF) << 8) | (record[start + 23] & 0xFF);
            // Kept signed, so 0xC5 gives -59.
            data.txPower = record[start + 24];
            data.rssi = rssi;
            data.device = device;
            return data;
        }
        return null;
    }
}

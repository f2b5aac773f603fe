package app.util;

public class HexUtils {
    /**
     * Masking with 0xf drops the sign extension of the byte, so (byte) -1 gives "FF" and 0x0A
     * gives "0A".
     */
    public static void appendHexByte(StringBuffer s, byte b) {
        s.append("0123456789ABCDEF".charAt((b >> 4) & 0xf)).append(
                "0123456789ABCDEF".charAt(b & 0xf));
    }

    /**
     * Returns "" for null. Bytes are colon-separated, e.g. {0x0A, 0xFF} -> "0A:FF".
     */
    public static String toHexString(byte[] hashkey) {
        if (hashkey == null)
            return "";

        StringBuffer hexString = new StringBuffer(2 * hashkey.length);
        for (int i = 0; i < hashkey.length; i++) {
            if (i != 0) {
                hexString.append(":");
            }
            appendHexByte(hexString, hashkey[i]);
        }
        return hexString.toString();
    }

    /** Two hex digits per byte with no separator, e.g. {0x0A, 0xFF} -> "0AFF"; "" for null. */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuffer s = new StringBuffer(2 * bytes.length);
        for (byte b : bytes) {
            appendHexByte(s, b);
        }
        return s.toString();
    }

    /** The value in upper-case hex with a 0x prefix, e.g. 21 -> "0x15". */
    public static String intToHex(int value) {
        return "0x" + Integer.toHexString(value).toUpperCase();
    }
}

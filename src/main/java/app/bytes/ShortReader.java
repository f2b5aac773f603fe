package app.bytes;

public class ShortReader {

    /**
     * Returned when the array is shorter than two bytes; not final, so any caller may change it.
     */
    public static int defaultValue = -1;

    public static int readBigEndianShort(byte[] data) {
        if(data.length < 2) {
            return defaultValue;
        }
        int values = (data[0] << 8) | (data[1] & 0xFF);
        return values;
    }

}

/*
 * Parses the field-tagged layout back out of a Parcel, one call per field, while the caller loops
 * over the headers. Each field starts with a header int whose low 16 bits are the id and whose
 * high 16 bits are the size. When the high half is 0xFFFF, the size is in the next int instead,
 * and readSize resolves either form and leaves the position at the payload. Callers use
 * readObjectHeader first, then the per-type readers, with skipUnknownField for ids they do not
 * know, and enforceEnd last.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads what ParcelWriter writes. A field of size 0 reads as null; a field of the wrong size or an
 * object that does not end where its header says throws ParseException.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            // Adds the parcel's current position and total size to the message, to show where
            // parsing failed.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // For example, the header 0x00080003 gives id 3.
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        // For example, 0x00080003 has 8 in its high half, so the size is 8. A header of 0xFFFF0003
        // makes the size the next int, which is read and consumed here.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // The header and the size are both read before the id is checked, so the position has
        // already moved when this throws.
        if (getFieldId(header) != 20293) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches a negative size, or one that overflows int when added. end >
        // dataSize catches a size that runs past the parcel's data.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void enforceEnd(Parcel parcel, int end) {
        // A position short of end fails as well as one past it.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves past the payload without reading it. For a long-form size, the extra int was
        // already consumed by readSize.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        requireSize(parcel, readSize(parcel, header), expected);
    }

    /** True for a boxed 4-byte field written as null (size 0); throws for any size but 0 or 4. */
    private static boolean isNullBox(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Size 0 means null and reads nothing; any other size must be exactly 4.
        if (size != 0) {
            requireSize(parcel, size, 4);
        }
        return size == 0;
    }

    private static void requireSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** Reads a sized field with read, or gives null for size 0, and moves past the field. */
    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            // A zero-size field has no payload, so there is nothing to skip.
            return null;
        }
        T value = read.apply(parcel);
        // The position is set from the declared size, not from what read consumed. Padding after
        // the payload, or a short read, still ends at the field's end.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }

    public static byte readByte(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        // Keeps only the low 8 bits of the stored int.
        return (byte) parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static Integer readIntObject(Parcel parcel, int header) {
        return isNullBox(parcel, header) ? null : Integer.valueOf(parcel.readInt());
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        return isNullBox(parcel, header) ? null : Float.valueOf(parcel.readFloat());
    }

    public static String readString(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.readString());
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.createStringArray());
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.createStringArrayList());
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.readStrongBinder());
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.readBundle());
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> creator.createFromParcel(p));
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.createIntArray());
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return readField(parcel, header, p -> p.createByteArray());
    }

    public static byte[][] readByteArrayArray(Parcel parcel, int header) {
        return readField(parcel, header, p -> {
            // A count int comes first, then each inner array, matching writeByteArrayArray.
            byte[][] value = new byte[p.readInt()][];
            for (int i = 0; i < value.length; i++) {
                value[i] = p.createByteArray();
            }
            return value;
        });
    }
}

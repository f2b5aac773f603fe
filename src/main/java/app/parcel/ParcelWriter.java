/*
 * Lays out fields in the form that ParcelReader parses. Fixed-size values get their header up
 * front with a known size. Variable-size values and whole objects get a long-form header with a
 * zero placeholder from beginField, then their payload, and then finishField goes back and patches
 * the placeholder with the real byte count. Null handling is chosen per call: nullable writes a
 * size-0 field, and otherwise the field is left out.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Writes an object as a header (id 20293 and its size) followed by fields, each with a header int
 * of (size << 16) | id, or 0xFFFF in the size half and the size in the next int.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // 0xFFFF in the high half marks the long form, so a size of exactly 0xFFFF must also go
        // long. For example, size 8 with id 3 gives 0x00080003, while size 70000 gives 0xFFFF0003
        // followed by 70000.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts a field whose size is filled in by finishField; returns its start. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        // This 0 is the size slot that finishField overwrites later.
        parcel.writeInt(0);
        // The returned position is just after the placeholder, at the first byte of the payload.
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(Parcel parcel) {
        // The value returned here must be passed to finishField after the object's last field, or
        // the object's size stays 0.
        return beginField(parcel, 20293);
    }

    public static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the 4 bytes just before start. For example, start 16 and end 40 write
        // 24 at position 12, and the position then goes back to 40 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeNull(Parcel parcel, int id, boolean nullable) {
        // When not nullable, nothing at all is written, and the reader keeps its own default for
        // the missing id.
        if (nullable) {
            writeHeader(parcel, id, 0);
        }
    }

    /** Writes a sized field with write; a null value is written as size 0 only when nullable. */
    private static <T> void writeField(Parcel parcel, int id, T value, boolean nullable, BiConsumer<Parcel, T> write) {
        if (value == null) {
            writeNull(parcel, id, nullable);
            return;
        }
        int start = beginField(parcel, id);
        // The payload's length is whatever write emits, so no size has to be known beforehand.
        write.accept(parcel, value);
        finishField(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // Stored as a 4-byte int, 1 or 0, which readBoolean reads back as true for any non-zero
        // value.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean nullable) {
        if (value == null) {
            writeNull(parcel, id, nullable);
            return;
        }
        writeBoolean(parcel, id, value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeString(v));
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeStrongBinder(v));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeBundle(v));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean nullable) {
        // The value writes itself here, so a parcelable of this layout nests its own object header
        // inside the field.
        writeField(parcel, id, value, nullable, (p, v) -> v.writeToParcel(p, flags));
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] value, int flags, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeTypedArray(v, flags));
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeTypedList(v));
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeStringList(v));
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeStringArray(v));
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeIntArray(v));
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> p.writeByteArray(v));
    }

    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] value, boolean nullable) {
        writeField(parcel, id, value, nullable, (p, v) -> {
            // The count goes first so that readByteArrayArray can size the outer array.
            p.writeInt(v.length);
            for (byte[] bytes : v) {
                p.writeByteArray(bytes);
            }
        });
    }
}

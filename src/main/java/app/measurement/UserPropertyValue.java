/*
 * Carries a user property across a Parcel in the field-tagged layout. writeToParcel writes an
 * object header and then fields 2 to 7, and CREATOR reads them back in any order up to the
 * object's end. The value travels in one of three fields, chosen by its runtime type, so its type
 * survives the round trip.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/** A user property: its name, when it was set, its value (a Long, Double or String; null clears it) and its origin. */
public final class UserPropertyValue extends AbstractParcelable {
    public static final Parcelable.Creator<UserPropertyValue> CREATOR = new Parcelable.Creator<UserPropertyValue>() {
        @Override
        public UserPropertyValue createFromParcel(Parcel in) {
            int end = ParcelReader.readObjectHeader(in);
            String name = null, origin = null;
            long timestamp = 0;
            Object value = null;
            // Fields are read until the end that the object header gave. An id not listed here is
            // skipped by its size, so fields added later do not break reading.
            while (in.dataPosition() < end) {
                int header = ParcelReader.readHeader(in);
                switch (ParcelReader.getFieldId(header)) {
                    case 2: name = ParcelReader.readString(in, header); break;
                    case 3: timestamp = ParcelReader.readLong(in, header); break;
                    // Fields 4 to 6 all set value, so if more than one is present the last one
                    // read wins. A long read here is stored boxed as a Long.
                    case 4: value = ParcelReader.readLong(in, header); break;
                    case 5: value = ParcelReader.readDouble(in, header); break;
                    case 6: value = ParcelReader.readString(in, header); break;
                    case 7: origin = ParcelReader.readString(in, header); break;
                    default: ParcelReader.skipUnknownField(in, header); break;
                }
            }
            // Throws if the fields read did not end exactly where the header said.
            ParcelReader.enforceEnd(in, end);
            return new UserPropertyValue(name, timestamp, value, origin);
        }

        @Override
        public UserPropertyValue[] newArray(int size) {
            return new UserPropertyValue[size];
        }
    };

    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public UserPropertyValue(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        // Name and origin are written as not nullable, so a null one writes no field at all and
        // reads back as null.
        ParcelWriter.writeString(dest, 2, name, false);
        ParcelWriter.writeLong(dest, 3, timestamp);
        // A null value, or one of any other type, writes no value field, and reading then leaves
        // value null. For example, 5L writes field 4 with the header (8 << 16) | 4.
        if (value instanceof Long) {
            ParcelWriter.writeLong(dest, 4, (Long) value);
        } else if (value instanceof Double) {
            ParcelWriter.writeDouble(dest, 5, (Double) value);
        } else if (value instanceof String) {
            ParcelWriter.writeString(dest, 6, (String) value, false);
        }
        ParcelWriter.writeString(dest, 7, origin, false);
        // Fills in the object's size now that all of its fields are written.
        ParcelWriter.finishField(dest, start);
    }
}

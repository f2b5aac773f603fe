/*
 * Rebuilds an EventParcel from a parcel in the field-header format: it reads the object header to
 * learn where the object ends, reads tagged fields until that position, and builds the event from
 * whatever it found.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads an EventParcel back from fields 2 to 5. */
public final class EventParcelCreator implements Parcelable.Creator<EventParcel> {
    @Override
    public final EventParcel createFromParcel(Parcel in) {
        // The returned value is the data position where this object's fields end, and the loop
        // below stops there.
        int end = ParcelReader.readObjectHeader(in);
        String name = null;
        EventParams params = null;
        String origin = null;
        long timestamp = 0;
        // Fields may come in any order, and one that is absent keeps its starting value, so an
        // event without field 5 gets timestamp 0 and one without field 2 gets a null name.
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2: name = ParcelReader.readString(in, header); break;
                case 3: params = ParcelReader.readParcelable(in, header, EventParams.CREATOR); break;
                case 4: origin = ParcelReader.readString(in, header); break;
                case 5: timestamp = ParcelReader.readLong(in, header); break;
                // Ids other than 2 to 5 are stepped over, so parcels that carry extra fields still
                // read.
                default: ParcelReader.skipUnknownField(in, header); break;
            }
        }
        ParcelReader.enforceEnd(in, end);
        return new EventParcel(name, params, origin, timestamp);
    }

    @Override
    public final EventParcel[] newArray(int size) {
        return new EventParcel[size];
    }
}

/*
 * Rebuilds a Route from a parcel in the field-header format. It finds the end of the object, reads
 * each tagged field into a local until that end, checks the final position, and passes all eleven
 * values to the Route constructor.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a Route (a conditional user property) back from fields 2 to 12. */
public final class RouteCreator implements Parcelable.Creator<Route> {
    @Override
    public final Route createFromParcel(Parcel in) {
        int end = ParcelReader.readObjectHeader(in);
        String key = null, label = null, note = null;
        UserPropertyValue location = null;
        long startTime = 0, endTime = 0, duration = 0;
        boolean enabled = false;
        // The three EventParcel fields are read with EventParcel.CREATOR, so each nested event
        // goes through the same kind of field loop as the outer object.
        EventParcel origin = null, target = null, extra = null;
        // Absent fields keep their starting values: null strings and events, zero times and a
        // false enabled flag.
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2: key = ParcelReader.readString(in, header); break;
                case 3: label = ParcelReader.readString(in, header); break;
                case 4: location = ParcelReader.readParcelable(in, header, UserPropertyValue.CREATOR); break;
                case 5: startTime = ParcelReader.readLong(in, header); break;
                case 6: enabled = ParcelReader.readBoolean(in, header); break;
                case 7: note = ParcelReader.readString(in, header); break;
                case 8: origin = ParcelReader.readParcelable(in, header, EventParcel.CREATOR); break;
                case 9: endTime = ParcelReader.readLong(in, header); break;
                case 10: target = ParcelReader.readParcelable(in, header, EventParcel.CREATOR); break;
                case 11: duration = ParcelReader.readLong(in, header); break;
                case 12: extra = ParcelReader.readParcelable(in, header, EventParcel.CREATOR); break;
                // Ids outside 2 to 12 are skipped, so parcels that carry extra fields still read.
                default: ParcelReader.skipUnknownField(in, header); break;
            }
        }
        ParcelReader.enforceEnd(in, end);
        return new Route(key, label, location, startTime, enabled, note, origin, endTime, target, duration, extra);
    }

    @Override
    public final Route[] newArray(int size) {
        return new Route[size];
    }
}

/*
 * Reads a LocationResult whose only known field, id 1, is a typed list of Location objects; other
 * ids are skipped until the object's end position.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

// CREATOR for LocationResult.
public final class LocationResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = ParcelReader.readObjectHeader(in);
        // Starts from LocationResult.for_, so a parcel without field 1 still gives a result with
        // that default list.
        List locations = LocationResult.for_;
        while (in.dataPosition() < headerPos) {
            int header = ParcelReader.readHeader(in);
            // Any id other than 1 is skipped rather than read.
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(in, header);
            } else {
                // If field 1 appears more than once, the last list read wins.
                locations = ParcelReader.readTypedList(in, header, Location.CREATOR);
            }
        }
        ParcelReader.enforceEnd(in, headerPos);
        return new LocationResult(locations);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}

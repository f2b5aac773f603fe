/*
 * Rebuilds a ScopedRequest by reading field headers until the end that the object header gives.
 * Ids 1 to 3 are ints: version, capability and priority. Id 4 is an array of Scope objects. Any
 * unknown id is skipped, and an absent field keeps 0 or null.
 */
package account.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.common.api.Scope;

/**
 * Rebuilds a ScopedRequest from the fields 1 to 4 that ScopedRequest.writeToParcel writes.
 */
public final class ScopedRequestCreator implements Parcelable.Creator<ScopedRequest> {
    @Override
    public ScopedRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        int capability = 0;
        int priority = 0;
        Scope[] scopes = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: capability = ParcelReader.readInt(parcel, header); break;
                case 3: priority = ParcelReader.readInt(parcel, header); break;
                // The scopes are read as a typed array, with Scope.CREATOR building each element.
                case 4: scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // The final position is checked against the end taken from the object header.
        ParcelReader.enforceEnd(parcel, end);
        return new ScopedRequest(version, capability, priority, scopes);
    }

    @Override
    public ScopedRequest[] newArray(int size) {
        return new ScopedRequest[size];
    }
}

/*
 * Rebuilds an AccountAccessorResponse from a parcel. The object header gives the end position, and
 * the loop reads one field header at a time until it reaches that end. Each field id from 1 to 5
 * goes to the matching typed read. A field that never appears keeps its starting value of 0, null
 * or false.
 */
package account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConnectionResult;
import app.parcel.ParcelReader;

/**
 * Reads an AccountAccessorResponse back from the fields its writeToParcel writes.
 */
public final class AccountAccessorResponseCreator implements Parcelable.Creator<AccountAccessorResponse> {

    @Override
    public AccountAccessorResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        IBinder binder = null;
        ConnectionResult result = null;
        boolean saveDefaultAccount = false;
        boolean fromServiceOnly = false;
        // Fields may come in any order, because each one is matched by its id rather than by its
        // position.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: binder = ParcelReader.readStrongBinder(parcel, header); break;
                case 3: result = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR); break;
                case 4: saveDefaultAccount = ParcelReader.readBoolean(parcel, header); break;
                case 5: fromServiceOnly = ParcelReader.readBoolean(parcel, header); break;
                // Ids outside 1–5 are handed to skipUnknownField instead of ending the read.
                default: ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The position reached is handed to enforceEnd together with the end taken from the object
        // header.
        ParcelReader.enforceEnd(parcel, end);
        return new AccountAccessorResponse(version, binder, result, saveDefaultAccount, fromServiceOnly);
    }

    @Override
    public AccountAccessorResponse[] newArray(int size) {
        return new AccountAccessorResponse[size];
    }
}

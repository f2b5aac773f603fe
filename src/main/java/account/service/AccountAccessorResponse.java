/*
 * Parcelable response carrying a binder for an account accessor, a ConnectionResult and two
 * booleans, written as tagged fields with ids 1 to 5. The raw IBinder is stored and only turned
 * into an AccountAccessor when getAccountAccessor is called, so each call goes through asInterface
 * again. Equality looks only at the connection result and the accessors, not at the version or the
 * booleans.
 */
package account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConnectionResult;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public class AccountAccessorResponse
extends AbstractParcelable {
    /**
     * Whatever reads parcels for this class has to use the same field ids that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<AccountAccessorResponse> CREATOR = new AccountAccessorResponseCreator();
    public final int version;
    public IBinder accountAccessorBinder;
    public ConnectionResult connectionResult;
    public boolean fromServiceOnly;
    public boolean saveDefaultAccount;

    /**
     * saveDefaultAccount comes before fromServiceOnly in the arguments, the reverse of the field
     * declarations but the same order as ids 4 and 5 in writeToParcel.
     */
    public AccountAccessorResponse(int version, IBinder iBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromServiceOnly) {
        this.version = version;
        this.accountAccessorBinder = iBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromServiceOnly = fromServiceOnly;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountAccessorResponse)) {
            return false;
        }
        AccountAccessorResponse other = (AccountAccessorResponse)object;
        // connectionResult is dereferenced directly, so a null one on this side throws; the
        // accessors go through ObjectHelper.equal, which treats two nulls as equal.
        return this.connectionResult.equals(other.connectionResult) && ObjectHelper.equal(this.getAccountAccessor(), other.getAccountAccessor());
    }

    public ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public boolean isSaveDefaultAccount() {
        return this.saveDefaultAccount;
    }

    public AccountAccessor getAccountAccessor() {
        return AccountAccessor.AccountAccessorStub.asInterface(this.accountAccessorBinder);
    }

    public boolean isFromServiceOnly() {
        return this.fromServiceOnly;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeStrongBinder(parcel, 2, this.accountAccessorBinder, false);
        ParcelWriter.writeParcelable(parcel, 3, this.getConnectionResult(), flags, false);
        // Booleans go at ids 4 and 5, saveDefaultAccount first, then fromServiceOnly.
        ParcelWriter.writeBoolean(parcel, 4, this.isSaveDefaultAccount());
        ParcelWriter.writeBoolean(parcel, 5, this.isFromServiceOnly());
        // Closes the header begun at start; every field has to be written between the two calls.
        ParcelWriter.finishField(parcel, start);
    }
}

/*
 * Turns a parcel into an AuthAccountRequest by walking field headers up to the end that the object
 * header records. Ids 1 to 4 fill version, account, session id and sign-in account. Any other id
 * is skipped. An absent field keeps its default, so a parcel with no fields yields version 0,
 * session 0 and two null references.
 */
package account.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Rebuilds an AuthAccountRequest from the fields 1 to 4 that AuthAccountRequest.writeToParcel writes.
 */
public final class AuthAccountRequestCreator implements Parcelable.Creator<AuthAccountRequest> {
    @Override
    public AuthAccountRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int sessionId = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                // Each parcelable field is read through the creator of its own type, here
                // Account.CREATOR.
                case 2: account = ParcelReader.readParcelable(parcel, header, Account.CREATOR); break;
                case 3: sessionId = ParcelReader.readInt(parcel, header); break;
                case 4: signInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR); break;
                // An unknown id is passed over so that the fields after it are still read.
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.enforceEnd(parcel, end);
        return new AuthAccountRequest(version, account, sessionId, signInAccount);
    }

    @Override
    public AuthAccountRequest[] newArray(int size) {
        return new AuthAccountRequest[size];
    }
}

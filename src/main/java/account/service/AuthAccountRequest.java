/*
 * Parcelable request naming an Account, a session id and a GoogleSignInAccount, written as tagged
 * fields with ids 1 to 4 in that order. The three-argument constructor fixes the version at 2. The
 * four-argument one keeps whatever version it is given, so an instance can be rebuilt from a
 * parcel with its stored version.
 */
package account.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AuthAccountRequest
extends AbstractParcelable {
    public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
    public final Account account;
    public final GoogleSignInAccount googleSignInAccount;
    public final int sessionId;
    public final int version;

    public AuthAccountRequest(int version, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.googleSignInAccount = googleSignInAccount;
    }

    public AuthAccountRequest(Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        // Version 2 is what writeToParcel emits as field 1 for every request built through this
        // constructor.
        this(2, account, sessionId, googleSignInAccount);
    }

    public Account getAccount() {
        return this.account;
    }

    public GoogleSignInAccount getGoogleSignInAccount() {
        return this.googleSignInAccount;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        // Field 2 holds the Account and field 4 the sign-in account, with the session id between
        // them at id 3.
        ParcelWriter.writeParcelable(parcel, 2, this.getAccount(), flags, false);
        ParcelWriter.writeInt(parcel, 3, this.getSessionId());
        ParcelWriter.writeParcelable(parcel, 4, this.getGoogleSignInAccount(), flags, false);
        ParcelWriter.finishField(parcel, start);
    }
}

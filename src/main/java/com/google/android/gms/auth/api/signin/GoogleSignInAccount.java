/*
 * The account moves in two forms. toJson and fromJson carry it as text. The parcel carries it as
 * four numbered string fields, which CREATOR reads back by field id. Reading by id means field
 * order does not matter, and any field that is absent stays null.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/**
 * A signed-in Google account: its id, the ID token issued for the server client id the sign-in
 * asked for (read as S()), its e-mail and display name. On the parcel, fields 1 to 4 in that order.
 */
public final class GoogleSignInAccount extends AbstractParcelable {

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            // Field id n goes to values[n - 1]; for example, field 2, the ID token, lands in
            // values[1]. If an id repeats, the last value wins.
            String[] values = new String[4];
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                int id = ParcelReader.getFieldId(header);
                if (id >= 1 && id <= 4) {
                    values[id - 1] = ParcelReader.readString(parcel, header);
                } else {
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading ended exactly at the end of the object.
            ParcelReader.enforceEnd(parcel, end);
            return new GoogleSignInAccount(values[0], values[1], values[2], values[3]);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    /** The ID token, or null when the sign-in asked for none. */
    public String S() {
        return idToken;
    }

    public String toJson() {
        try {
            // putOpt leaves out null values, so an account without a token has no "tokenId" key.
            // The ID token's key is "tokenId", and fromJson reads the same key.
            return new JSONObject().putOpt("id", id).putOpt("tokenId", idToken).putOpt("email", email)
                    .putOpt("displayName", displayName).toString();
        } catch (JSONException e) {
            // Rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // A null fallback turns each missing key back into null, which matches the keys toJson
        // leaves out.
        return new GoogleSignInAccount(object.optString("id", null), object.optString("tokenId", null),
                object.optString("email", null), object.optString("displayName", null));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, id, false);
        ParcelWriter.writeString(parcel, 2, idToken, false);
        ParcelWriter.writeString(parcel, 3, email, false);
        ParcelWriter.writeString(parcel, 4, displayName, false);
        ParcelWriter.finishField(parcel, start);
    }
}

/*
 * Options are built with a_2: each call adds a scope, requestIdToken also sets the client id, and
 * do__2 produces the options. They travel as JSON, holding scope URIs and an optional client id,
 * or as a parcel, which CREATOR reads by field id. throw_ is built this way with only the
 * "profile" scope.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/**
 * What a Google sign-in asks for: the scopes, and the server client id an ID token is to be issued
 * for (none when it is null). On the parcel, field 2 is the scopes and field 3 the client id.
 */
public final class GoogleSignInOptions extends AbstractParcelable {

    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions throw_ = new a_2().case_(new Scope("profile")).do__2();

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            // Starts as an empty list, so options read from a parcel without field 2 have empty
            // scopes rather than null.
            ArrayList<Scope> scopes = new ArrayList<>();
            String serverClientId = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        // A later field 2 replaces the whole list instead of adding to it.
                        scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                        break;
                    case 3:
                        serverClientId = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.enforceEnd(parcel, end);
            return new GoogleSignInOptions(scopes, serverClientId);
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    /**
     * The constructor stores the list it is given as is. do__2 passes a fresh copy, so later
     * builder calls do not change options already built.
     */
    public final ArrayList<Scope> scopes;
    public final String serverClientId;

    public GoogleSignInOptions(ArrayList<Scope> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    /** The scopes asked for. */
    public ArrayList<Scope> import_() {
        // Returns the stored list itself, so a caller's changes alter these options.
        return scopes;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public String toJson() {
        try {
            JSONArray array = new JSONArray();
            for (Scope scope : scopes) {
                array.put(scope.getScopeUri());
            }
            // Scopes are written as URI strings. serverClientId is left out when it is null.
            return new JSONObject().put("scopes", array).putOpt("serverClientId", serverClientId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // getJSONArray throws JSONException when "scopes" is missing, whereas serverClientId is
        // optional and comes back null.
        JSONArray array = object.getJSONArray("scopes");
        ArrayList<Scope> scopes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        return new GoogleSignInOptions(scopes, object.optString("serverClientId", null));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableList(parcel, 2, scopes, false);
        ParcelWriter.writeString(parcel, 3, serverClientId, false);
        ParcelWriter.finishField(parcel, start);
    }

    /** Builder: starts empty or from given options; each scope is asked for once. */
    public static final class a_2 {

        /**
         * The builder's own list. The duplicate check in case_ uses Scope.equals.
         */
        private final ArrayList<Scope> scopes = new ArrayList<>();
        private String serverClientId;

        public a_2() {
        }

        public a_2(GoogleSignInOptions options) {
            // Copies the scopes into this builder's list, so further case_ calls leave the source
            // options unchanged.
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
        }

        /** Asks for one more scope. */
        public a_2 case_(Scope scope) {
            // A scope equal to one already added is skipped, and the order in which scopes were
            // first added is kept.
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
            return this;
        }

        public a_2 requestEmail() {
            return case_(new Scope("email"));
        }

        /** Asks for an ID token issued for the given server client id. */
        public a_2 requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            // An ID token also needs the "openid" scope. new
            // a_2().requestIdToken("x").requestEmail().do__2() gives scopes openid then email and
            // client id "x". A second requestIdToken call replaces the client id.
            return case_(new Scope("openid"));
        }

        /** Builds the options. */
        public GoogleSignInOptions do__2() {
            // Copies the list, so the same builder can go on to build other options.
            return new GoogleSignInOptions(new ArrayList<>(scopes), serverClientId);
        }
    }
}

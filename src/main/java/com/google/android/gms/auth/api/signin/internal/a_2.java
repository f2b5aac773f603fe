package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;

/**
 * Storage of the signed-in Google account and the options it was signed in with, in the
 * SharedPreferences file "com.google.android.gms.signin". One instance per process.
 */
public final class a_2 {

    private static final String ACCOUNT = "defaultGoogleSignInAccount";
    private static final String OPTIONS = "defaultGoogleSignInOptions";

    private static a_2 instance;

    private final SharedPreferences preferences;

    private a_2(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /** The storage, made on first use from the application context. */
    public static synchronized a_2 if__2(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** The saved account, or null. */
    public synchronized GoogleSignInAccount for_() {
        String json = preferences.getString(ACCOUNT, null);
        try {
            return json == null ? null : GoogleSignInAccount.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The options the saved account signed in with, or null. */
    public synchronized GoogleSignInOptions new_() {
        String json = preferences.getString(OPTIONS, null);
        try {
            return json == null ? null : GoogleSignInOptions.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Saves the account and its options as the default sign-in. */
    public synchronized void case_(GoogleSignInAccount account, GoogleSignInOptions options) {
        preferences.edit().putString(ACCOUNT, account.toJson()).putString(OPTIONS, options.toJson()).apply();
    }

    /** Clears everything stored. */
    public synchronized void do__2() {
        preferences.edit().clear().apply();
    }

    /** Clears the default account; it is the only one stored, so everything goes. */
    public void class_() {
        do__2();
    }
}

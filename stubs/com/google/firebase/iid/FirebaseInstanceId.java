package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (no Firebase here): the push token of this install. init,
 * which the app's push start calls, makes the token once per install and keeps it in the app's
 * storage; new_ (getToken) answers it, or null before init.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        INSTANCE.token = token;
    }

    public String new_() {
        return token;
    }
}

package app.push;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for the push SDK's start (Firebase's initialisation; no Firebase here): it gives this
 * install its push token.
 */
public class PushInitializer {
    public static void init(Context context) {
        FirebaseInstanceId.init(context);
    }
}

package app.sdk;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's initializer (sign-in and sharing are not rebuilt here; the real
 * one needs the app's Facebook id in the manifest and starts network work at once). The app start
 * (ServiceInitializer) hands it the application context, which the share dialog reads back.
 */
public final class SdkInitializer {

    private static volatile Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}

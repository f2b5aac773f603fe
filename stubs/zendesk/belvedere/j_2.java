package zendesk.belvedere;

import android.util.Log;

/**
 * Stand-in for the help-desk SDK's image picker log (its media picker is not rebuilt here):
 * jalribex.ItemRegistry reports through it; it writes the message to the Android log as a warning.
 */
public final class j_2 {

    public static void do__2(String tag, String message) {
        Log.w(tag, message);
    }
}

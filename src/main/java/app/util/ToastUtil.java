/*
 * Keeps one shared Toast, so a new message replaces the text of the toast on screen instead of
 * queueing another one. The first call creates it with the given context, and later calls only
 * change its text and duration.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static Toast toast;

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Nulling the field after cancel makes the next show call build a fresh Toast.
            toast = null;
        }
    }
    public static void showShortToast(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    public static void showLongToast(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }


}

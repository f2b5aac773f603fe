package app.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A message with one or two buttons; an empty negative label leaves the second button out. Called
 * off the main thread (the lock's timers), it shows the dialog on the main thread and answers null.
 */
public class DialogHelper {
    public static AlertDialog showDialog(Context context, String message, String positiveText,
                                         DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setCancelable(false).setPositiveButton(positiveText, positiveListener);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(builder::show);
            return null;
        }
        return builder.show();
    }
}

/*
 * Support-library DialogFragment that shows a Dialog built elsewhere and forwards cancel events to
 * an optional listener. ApiAvailability.showDialog creates it through newInstance and then calls
 * show.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import account.service.Preconditions;

public class ErrorDialogHost extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener = null;
    public Dialog dialog = null;

    public static ErrorDialogHost newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogHost errorDialogHost = new ErrorDialogHost();
        // A null dialog fails here with the message "Cannot display null dialog" instead of
        // failing later in the fragment.
        dialog = (Dialog) Preconditions.checkNotNullWithMessage(dialog, "Cannot display null dialog");
        // Clears the dialog's own listeners; cancel is then delivered to this fragment's onCancel,
        // which forwards it to cancelListener.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        errorDialogHost.dialog = dialog;
        if (onCancelListener != null) {
            errorDialogHost.cancelListener = onCancelListener;
        }
        return errorDialogHost;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The dialog is not saved with the fragment, so a fragment the system recreates has a null
        // dialog; turning off showsDialog keeps it from trying to show nothing.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}

/*
 * Wraps an already built Dialog in a platform DialogFragment so it can be shown through the
 * fragment manager, and passes cancel events on to an optional listener.
 */
package com.google.android.gms.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import account.service.Preconditions;

/**
 * Shows an error dialog for an activity that is not a FragmentActivity.
 */
public class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public static ErrorDialogFragment do__2(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Dialog shown = Preconditions.checkNotNullWithMessage(dialog, "Cannot display null dialog");
        // DialogFragment sets its own cancel and dismiss listeners on the dialog it shows, so
        // cancellation reaches cancelListener through onCancel rather than through the dialog.
        shown.setOnCancelListener(null);
        shown.setOnDismissListener(null);
        fragment.dialog = shown;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dialog is null when the fragment was not made by do__2, as when the framework rebuilds
        // it with its no-argument constructor; turning off dialog mode lets the fragment go on
        // without one.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}

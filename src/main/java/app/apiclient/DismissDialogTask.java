/*
 * Scheduled work that clears the resolution fragment's pending error, which also triggers
 * onDismissed, and then dismisses the dialog only if it is still showing.
 */
package app.apiclient;

import android.app.Dialog;

public final class DismissDialogTask extends ScheduledTask {
    public final ResolutionRunnable resolutionTask;
    public final Dialog dialog;

    public DismissDialogTask(ResolutionRunnable resolutionRunnable, Dialog dialog) {
        this.resolutionTask = resolutionRunnable;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        this.resolutionTask.resolutionFragment.clearError();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

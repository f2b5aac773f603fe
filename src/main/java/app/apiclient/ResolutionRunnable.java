/*
 * Resolves one posted error on the main looper, doing nothing unless the fragment's resolving flag
 * is set when it runs. It takes the first route that applies. The first launches the error's own
 * resolution under request code 1. The next shows the availability error dialog under request code
 * 2. For code 18 it shows an updating dialog and registers a package listener that dismisses it.
 * Otherwise it reports failure to the fragment.
 */
package app.apiclient;

import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiActivity;

import app.core.ApiAvailability;
import app.core.ConnectionResult;

public final class ResolutionRunnable implements Runnable {

    public final ErrorResolutionFragment resolutionFragment;
    public final ConnectionResultHolder error;

    public ResolutionRunnable(final ErrorResolutionFragment fragment, ConnectionResultHolder holder) {
        this.resolutionFragment = fragment;
        this.error = holder;
    }

    @Override
    public final void run() {
        // The flag is checked at run time, not at post time. If it is unset, the runnable does
        // nothing and the error stays pending in the fragment.
        if (!resolutionFragment.resolving) {
            return;
        }
        ConnectionResult result = error.getResult();
        if (result.hasResolution()) {
            // start activity to resolve error
            resolutionFragment.if__2.startActivityForResult(
                    GoogleApiActivity.zaa(
                            resolutionFragment.if__2(),
                            result.getResolution(),
                            error.getClientId(),
                            false),
                    1
            );
        } else if (resolutionFragment.availability.isUserResolvableError(result.getErrorCode())) {
            // show play services dialog
            resolutionFragment.availability.showErrorDialogFragment(resolutionFragment.if__2(), resolutionFragment.if__2,
                    result.getErrorCode(),
                    2,
                    resolutionFragment);
        } else if (result.getErrorCode() == 18) {
            final Dialog dialog = ApiAvailability.getUpdatingDialog(resolutionFragment.if__2(), resolutionFragment);
            resolutionFragment.availability.registerPackageListener(
                    resolutionFragment.if__2().getApplicationContext(),
                    new DismissDialogTask(this, dialog));
        } else {
            resolutionFragment.onResolutionFailed(result, error.getClientId());
        }
    }
}

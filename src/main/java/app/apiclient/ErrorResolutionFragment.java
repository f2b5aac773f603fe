/*
 * Keeps at most one pending connection error and drives its resolution through the host. postError
 * stores an error only when none is pending and posts a ResolutionRunnable to the main looper, and
 * that runnable acts only while resolving is set. Activity results under request codes 1 and 2,
 * and cancelling the dialog, either clear the error or pass it to onResolutionFailed. The pending
 * error is written to the saved-state bundle in goto_ and restored in try_.
 */
package app.apiclient;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.os.LooperHandler;
import app.core.ApiAvailability;
import app.core.ConnectionResult;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ErrorResolutionFragment extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public final ApiAvailability availability;

    /**
     * Null means no error is pending. The compare-and-set in postError lets only the first of
     * several concurrent posters install its error.
     */
    public final AtomicReference<ConnectionResultHolder> pendingError = new AtomicReference<>(null);

    // Set between this_() and break_(); pending errors are only resolved while it is set.
    public volatile boolean resolving;

    public final Handler mainHandler = new LooperHandler(Looper.getMainLooper());

    public ErrorResolutionFragment(LifecycleFragmentHost host, ApiAvailability instance) {
        super(host);
        this.availability = instance;
    }

    public ErrorResolutionFragment(LifecycleFragmentHost host) {
        this(host, ApiAvailability.getInstance2());
    }

    public abstract void onResolutionFailed(ConnectionResult error, int clientId);

    public abstract void onDismissed();

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog is reported as code 13 with the pending client id, or -1 when nothing
        // is pending, before the error is cleared.
        onResolutionFailed(new ConnectionResult(13, null), getErrorCode(pendingError.get()));
        clearError();
    }

    /**
     * An error posted while another is pending is dropped without posting a runnable.
     */
    public final void postError(ConnectionResult error, final int errorCode) {
        final ConnectionResultHolder holder = new ConnectionResultHolder(error, errorCode);

        if (pendingError.compareAndSet(null, holder)) {
            mainHandler.post(new ResolutionRunnable(ErrorResolutionFragment.this, holder));
        }
    }

    public final void clearError() {
        pendingError.set(null);
        onDismissed();
    }

    /**
     * Handles results for the two request codes ResolutionRunnable uses. Any other request code
     * only reports the pending error, if one exists.
     */
    @Override
    public void new_(int requestCode, int resultCode, Intent intent) {
        ConnectionResultHolder pendingHolder = pendingError.get();

        boolean clearError = false;

        if (requestCode != 1) {
            if (requestCode == 2) {
                int availabilityResult = availability.getGooglePlayServicesAvailability(if__2());
                // An availability result of 0 marks the error for clearing, but only when a
                // pending error exists; with none, the method returns before clearing.
                clearError = availabilityResult == 0;

                if (pendingHolder == null) {
                    return;
                } else if (pendingHolder.getResult().getErrorCode() == 18 && availabilityResult == 18) {
                    return;
                }
            }
        } else if (resultCode != -1) {
            // A cancelled resolution (0) replaces the pending error with the intent's detail code,
            // or 13 when the intent is null, keeping the previous client id, or -1 if none.
            if (resultCode == 0) {
                int errorCause = 13;
                if (intent != null) {
                    errorCause = intent.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
                }
                pendingHolder = new ConnectionResultHolder(new ConnectionResult(errorCause, null), getErrorCode(pendingHolder));
                pendingError.set(pendingHolder);
            }
        } else {
            // Activity.RESULT_OK (-1) for request 1 clears the pending error. Other result codes
            // leave it as it is and report it.
            clearError = true;
        }

        if (clearError) {
            clearError();
        } else if (pendingHolder != null) {
            onResolutionFailed(pendingHolder.getResult(), pendingHolder.getClientId());
        }
    }

    @Override
    public void try_(Bundle savedInstanceState) {
        super.try_(savedInstanceState);

        // Restoring happens only when a saved bundle exists. A bundle without resolving_error sets
        // the error to null, and a missing client id restores as -1.
        if (savedInstanceState != null) {
            AtomicReference<ConnectionResultHolder> holderVar = this.pendingError;
            ConnectionResultHolder connectionResultHolder = null;

            if (savedInstanceState.getBoolean("resolving_error", false)) {
                ConnectionResult connectionResult = new ConnectionResult(savedInstanceState.getInt("failed_status"),
                        (PendingIntent) savedInstanceState.getParcelable("failed_resolution"));
                int clientId = savedInstanceState.getInt("failed_client_id", -1);
                connectionResultHolder = new ConnectionResultHolder(connectionResult, clientId);
            }
            holderVar.set(connectionResultHolder);
        }
    }

    @Override
    public void goto_(Bundle outState) {
        // Saves the client id, code and resolution under the keys try_ reads. With no pending
        // error nothing is written, so a later restore yields no error.
        super.goto_(outState);

        ConnectionResultHolder holder = pendingError.get();

        if (holder != null) {
            outState.putBoolean("resolving_error", true);
            outState.putInt("failed_client_id", holder.getClientId());
            outState.putInt("failed_status", holder.getResult().getErrorCode());
            outState.putParcelable("failed_resolution", holder.getResult().getResolution());
        }
    }

    @Override
    public void this_() {
        super.this_();
        resolving = true;
    }

    @Override
    public void break_() {
        super.break_();
        resolving = false;
    }

    public static int getErrorCode(ConnectionResultHolder holder) {
        if (holder == null) {
            return -1;
        }
        return holder.getClientId();
    }
}

package app.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;

import app.gms.result.PendingResult;
import app.gms.result.PendingResults;

/**
 * Google sign-in helpers: the intent that starts the sign-in screen, the account read back from
 * its result, sign-out and revoke.
 */
public final class i_2 {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    private i_2() {
    }

    /** The intent of the sign-in screen, which the app itself hosts, for these options. */
    public static Intent if__2(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName())
                .putExtra(EXTRA_CONFIG, new SignInConfiguration(context.getPackageName(), options));
    }

    /** The signed-in account of a sign-in screen's result, or null when it failed or was cancelled. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        Status status = data.getParcelableExtra(EXTRA_STATUS);
        return status != null && status.isSuccess() ? data.getParcelableExtra(EXTRA_ACCOUNT) : null;
    }

    /**
     * Revokes the app's access (the sign-in API's do__2, which the revocation service calls): clears
     * the stored account, then, unless only this device is to forget it, asks the sign-in service to
     * revoke through the client.
     */
    public static PendingResult<Status> case_(d_2 client, Context context, boolean localOnly) {
        SignInHelper.getInstance(context).signOut();
        return localOnly ? PendingResults.createFailedResult(Status.RESULT_SUCCESS, client)
                : client.break_(new RevokeTask(client));
    }

    /** Signs out: clears the stored account and tells the sign-in service through the client. */
    public static PendingResult<Status> signOut(d_2 client, Context context) {
        SignInHelper.getInstance(context).signOut();
        return client.break_(new SignOutTask(client));
    }
}

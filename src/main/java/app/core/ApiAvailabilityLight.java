/*
 * Base availability API: status checks delegate to PlayServicesUtils, and for codes 1, 2 and 3 it
 * builds intents that send the user to the store page or the market page of the
 * com.google.android.gms package. Those intents can be wrapped in PendingIntents, and a user-agent
 * string identifies the calling app and the tag given by the caller.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import account.service.PlayStoreIntents;
import app.platform.WearUtils;
import app.wrappers.PackageManagerWrapper;

public class ApiAvailabilityLight {
    public static final int CLIENT_VERSION = PlayServicesUtils.CLIENT_VERSION;
    public static final ApiAvailabilityLight INSTANCE = new ApiAvailabilityLight();

    public static ApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return PlayServicesUtils.isGooglePlayServicesAvailable(context);
    }

    public int getErrorCode(Context context, int i) {
        int errorCode = PlayServicesUtils.getErrorCode(context, i);
        // Any code that PlayServicesUtils treats as user-recoverable for this context is reported
        // as 18; all other codes pass through unchanged.
        return PlayServicesUtils.isUserRecoverableError(context, errorCode) ? 18 : errorCode;
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int i, int i2, String str) {
        Intent errorResolutionIntentFor = getErrorResolutionIntentFor(context, i, str);
        // Returns null when the code has no resolution intent; otherwise it returns an activity
        // PendingIntent whose request code is i2.
        return errorResolutionIntentFor == null ? null : PendingIntent.getActivity(context, i2, errorResolutionIntentFor, 134217728);
    }

    public int getGooglePlayServicesAvailability(Context context) {
        return getErrorCode(context, CLIENT_VERSION);
    }

    public boolean isUserRecoverableError(Context context, int i) {
        return PlayServicesUtils.isUserRecoverableError(context, i);
    }

    public boolean isPlayServicesInstalled(Context context, String str) {
        return PlayServicesUtils.isPlayServicesInstalled(context, str);
    }

    public boolean isUserResolvableError(int i) {
        return PlayServicesUtils.isUserResolvableError(i);
    }

    public void cancelAvailabilityErrorNotifications(Context context) {
        PlayServicesUtils.cancelAvailabilityErrorNotifications(context);
    }

    public String getErrorString(int i) {
        return PlayServicesUtils.getErrorString(i);
    }

    @Deprecated
    public Intent getErrorIntent(int i) {
        // With no context and no tag, codes 1 and 2 yield a redirect whose user agent is
        // "gcore_V---" for client version V, since every optional field is left empty.
        return getErrorResolutionIntentFor(null, i, null);
    }

    public Intent getErrorResolutionIntentFor(Context context, int i, String str) {
        // Codes 1 and 2 open the store redirect, or the wearable intent when a context is given
        // and it supports wear. Code 3 opens the market page, and any other code gets null.
        if (i == 1 || i == 2) {
            if (context == null || !WearUtils.isWearableSupported(context)) {
                return PlayStoreIntents.getRedirectIntent("com.google.android.gms", buildUserAgent(context, str));
            }
            return PlayStoreIntents.getWearIntent();
        } else if (i != 3) {
            return null;
        } else {
            return PlayStoreIntents.getMarketIntent("com.google.android.gms");
        }
    }

    /**
     * Gives "gcore_<version>-<tag>-<package>-<versionCode>", where an empty tag or a null context
     * leaves its field empty but keeps the dashes. A package lookup that throws
     * NameNotFoundException leaves the last field empty.
     */
    public static String buildUserAgent(Context context, String str) {
        int i = CLIENT_VERSION;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("gcore_");
        stringBuilder.append(i);
        stringBuilder.append("-");
        if (!TextUtils.isEmpty(str)) {
            stringBuilder.append(str);
        }
        stringBuilder.append("-");
        if (context != null) {
            stringBuilder.append(context.getPackageName());
        }
        stringBuilder.append("-");
        if (context != null) {
            try {
                stringBuilder.append(PackageManagerWrapper.getPackageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return stringBuilder.toString();
    }

    public PendingIntent getErrorPendingIntent(Context context, int i, int i2) {
        return getErrorResolutionPendingIntent(context, i, i2, null);
    }
}

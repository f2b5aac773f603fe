package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicBoolean;

import app.wrappers.PackageManagerWrapper;

/**
 * Checks whether the Play-services package is installed, enabled and new enough.
 */
public class PlayServicesUtils {

    /** The lowest Play-services version this client works with. */
    public static final int CLIENT_VERSION = 12451000;

    public static final String PACKAGE = "com.google.android.gms";

    /** Set while an availability notification may still be shown; cleared once one is posted. */
    public static final AtomicBoolean pendingFlag = new AtomicBoolean();

    public static int isGooglePlayServicesAvailable(Context context) {
        return getErrorCode(context, CLIENT_VERSION);
    }

    /** 0 when Play services is there at minVersion or later; else 1 missing, 2 too old, 3 disabled. */
    public static int getErrorCode(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = PackageManagerWrapper.getPackageManager(context).getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return info.versionCode < minVersion ? 2 : 0;
    }

    /** Whether the code says Play services is being updated. */
    public static boolean isUserRecoverableError(Context context, int errorCode) {
        return errorCode == 18;
    }

    public static boolean isPlayServicesInstalled(Context context, String packageName) {
        try {
            return PackageManagerWrapper.getPackageManager(context).getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Missing, too old, disabled or invalid: the user can fix these. */
    public static boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public static void cancelAvailabilityErrorNotifications(Context context) {
        if (pendingFlag.getAndSet(true)) {
            return;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(10436);
    }

    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 9: return "SERVICE_INVALID";
            case 18: return "SERVICE_UPDATING";
            default: return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    /** A context of the Play-services package, or null when it is not installed. */
    public static Context getContext(Context context) {
        try {
            return context.createPackageContext(PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The resources of the Play-services package, or null when it is not installed. */
    public static Resources getResources(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

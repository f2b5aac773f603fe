/*
 * Reports whether an installed package carries the system flag; isTestMode is fixed to false.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.wrappers.PackageManagerWrapper;

public class PackageChecker {
    public static boolean isSystemPackage(Context context, String packageName) {

        if("com.google.android.gms".equals(packageName)) {

        }

        try {
            // Checks ApplicationInfo.FLAG_SYSTEM
            return (PackageManagerWrapper.getPackageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed is treated as not a system package instead of
            // throwing.
            return false;
        }
    }

    public static boolean isTestMode() {
        return false;
    }
}

package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import app.wrappers.PackageManagerWrapper;

public class PackageChecker {
    public static boolean isSystemPackage(Context context, String packageName) {

        if("com.google.android.gms".equals(packageName)) {

        }

        try {
            // 0x200000 is ApplicationInfo.FLAG_STOPPED
            return (PackageManagerWrapper.getPackageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isTestMode() {
        return false;
    }
}

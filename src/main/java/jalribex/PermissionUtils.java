/*
 * Two static checks for a permission string. One tests whether the app's own package declares it,
 * read from the package manager's requested permissions. The other tests whether it is currently
 * granted at runtime.
 */
package jalribex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean isPermissionInManifest(Context context, String permission) {
        final String packageName = context.getPackageName();

        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            final String[] declaredPermissions = packageInfo.requestedPermissions;
            // A package requesting no permissions gives a null or empty array, which falls through
            // to false.
            if (declaredPermissions != null && declaredPermissions.length > 0) {
                for (String p : declaredPermissions) {
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
            return false;
        }
        return false;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}

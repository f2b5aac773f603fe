package support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;

import app.wrappers.PackageManagerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Work sources that charge a wake lock to a package; only a caller holding UPDATE_DEVICE_STATS
 * may set them.
 */
public final class EventParams {
    private EventParams() {
    }

    public static boolean isWorkSourceSupported(Context context) {
        return context != null && context.checkCallingOrSelfPermission("android.permission.UPDATE_DEVICE_STATS") == PackageManager.PERMISSION_GRANTED;
    }

    /** The work source of the package's uid, or null when the package is not installed. */
    public static WorkSource createWorkSource(Context context, String packageName) {
        try {
            ApplicationInfo info = PackageManagerWrapper.getPackageManager(context).getApplicationInfo(packageName, 0);
            WorkSource workSource = new WorkSource();
            workSource.add(info.uid, packageName);
            return workSource;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static List<String> getPackageNames(WorkSource workSource) {
        List<String> names = new ArrayList<>();
        for (int i = 0; workSource != null && i < workSource.size(); i++) {
            String name = workSource.getPackageName(i);
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }
}

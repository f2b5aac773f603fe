package app.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The package manager of a context, for the client runtime's package checks.
 */
public final class PackageManagerWrapper {
    private PackageManagerWrapper() {
    }

    public static PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }
}
